package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.daltavia.network.response.BaseResponse
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import zyxd.fish.live.api.ApiService

internal val api: ApiService get() = RetrofitHelper.getApiService(ApiService::class.java)

/**
 * Sends a request and answers on the main thread: code 0 goes to ok with the data, any other code
 * to fail with the server's code and message; a request that fails on the way gives code -1.
 */
internal fun <T> Observable<BaseResponse<T>>.answer(
    ok: (T?, String) -> Unit,
    fail: (code: Int, msg: String) -> Unit
): Disposable = compose(SchedulerUtils.ioToMain()).subscribe({
    if (it.code == 0) ok(it.data, it.msg ?: "") else fail(it.code, it.msg ?: "")
}, {
    fail(-1, "网络异常，请稍后再试")
})
