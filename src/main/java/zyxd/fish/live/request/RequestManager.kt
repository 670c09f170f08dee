package zyxd.fish.live.request

import android.app.Activity
import android.content.Context
import com.callenia.baselibrary.bean.VideoConfig
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.daltavia.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.HttpException
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.bean.User

/**
 * The app's requests to its backend, answered on the main thread through a [RequestBack]: code 0
 * goes to onSuccess with the answer's data, any other code to onFail with the server's message
 * and code; a request that fails on the way gives onFail with its HTTP status, or -1.
 */
object RequestManager {
    private val api: ApiService get() = RetrofitHelper.getApiService(ApiService::class.java)

    /** The user's own info, a UserInfo. */
    @JvmStatic
    fun requestMinePageInfo(context: Context?, flag: Int, back: RequestBack<Any>) =
        send(api.requestMinePageInfo(User(CacheData.mUserId)), flag, back)

    /** The server's time, a ServerTimeRes. */
    @JvmStatic
    fun requestServerTime(context: Context?, flag: Int, back: RequestBack<Any>) =
        send(api.requestServerTime(), flag, back)

    /** The length and income of the user's current call, a CallFeeResult. */
    @JvmStatic
    fun getCallFee(back: RequestBack<Any>) = send(api.getCallFee(User(CacheData.mUserId)), 0, back)

    /** Saves the prices set in [config]. */
    @JvmStatic
    fun setVisualConfig(activity: Activity, config: VideoConfig, back: RequestBack<Any>) =
        send(api.setVisualConfig(config), 0, back)

    private fun <T> send(request: Observable<BaseResponse<T>>, flag: Int, back: RequestBack<Any>) {
        request.compose(SchedulerUtils.ioToMain()).subscribe({
            if (it.code == 0) back.onSuccess(it.data, it.msg ?: "", it.code, flag)
            else back.onFail(it.msg ?: "", it.code, flag)
        }, {
            back.onFail(it.message ?: "", (it as? HttpException)?.code() ?: -1, flag)
        })
    }
}
