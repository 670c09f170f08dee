package com.callenia.baselibrary.present

import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.daltavia.network.response.BaseResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.http.Body
import retrofit2.http.POST

/** Fetches a user's page info (an impageinfo) for the call and chat pages. */
class ImPageInfoPresenter {

    interface Api {
        /** a: the user asking, b: the user whose page it is. */
        @POST("core/imPageInfo")
        fun getImPageInfo(@Body body: Map<String, Long>): Observable<BaseResponse<impageinfo>>
    }

    private val disposables = CompositeDisposable()

    /** Answers on the main thread: onSuccess with the impageinfo, or onFail with the message and code. */
    fun getImPageIfo(userId: String, back: RequestDataBack) {
        val body = mapOf("a" to CacheData.mUserId, "b" to AppUtils.toLong(userId))
        disposables.add(
            RetrofitHelper.getApiService(Api::class.java).getImPageInfo(body)
                .compose(SchedulerUtils.ioToMain())
                .subscribe({
                    if (it.code == 0) back.onSuccess(it.data, it.msg ?: "", it.code.toString(), 0, 0, null, 0)
                    else back.onFail(it.msg ?: "", it.code, null, 0)
                }, {
                    back.onFail(it.message ?: "", -1, null, 0)
                })
        )
    }

    fun onDestroy() {
        disposables.clear()
    }
}
