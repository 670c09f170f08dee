package zyxd.fish.live.request

import com.callenia.baselibrary.bean.CompleteRepo
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.daltavia.network.response.BaseResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import zyxd.fish.live.api.MineApiService
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.bean.DailySignInfo
import zyxd.fish.live.mvp.bean.DailySignReq
import zyxd.fish.live.mvp.bean.OnlineServiceInfo
import zyxd.fish.live.mvp.bean.User

/** Requests made for the user's home ("Mine") page; they are dropped when the page is destroyed. */
object RequestPersonHome {
    private const val TAG = "RequestPersonHome"
    val requests = CompositeDisposable()

    private val api: MineApiService get() = RetrofitHelper.getApiService(MineApiService::class.java)

    /** How complete the user's profile is. */
    fun profilePercentage(back: (CompleteRepo?) -> Unit) =
        send(api.profilePercentage(User(CacheData.mUserId)), back)

    /** The customer-service unread count. */
    fun getOnlineServiceInfo(back: (OnlineServiceInfo?) -> Unit) =
        send(api.getOnlineServiceInfo(User(CacheData.mUserId)), back)

    /** The daily sign ([scene] 0 the page's first draw, 1 a refresh). */
    fun getDailySign(scene: Int, back: (DailySignInfo?) -> Unit) =
        send(api.getDailySign(DailySignReq(CacheData.mUserId, scene)), back)

    fun onDestroy() {
        requests.clear()
    }

    /** An answer with code 0 reaches [back] on the main thread; errors are only logged. */
    private fun <T> send(request: Observable<BaseResponse<T>>, back: (T?) -> Unit) {
        requests.add(request.compose(SchedulerUtils.ioToMain()).subscribe({
            if (it.code == 0) back(it.data) else LogUtil.logLogic(TAG, "${it.code} ${it.msg}")
        }, {
            LogUtil.logLogic(TAG, it.message ?: "")
        }))
    }
}
