package com.callenia.baselibrary.utils

import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.daltavia.network.response.BaseResponse
import com.squareup.moshi.Json
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** Fetches the operations banners of a place of the app (a BannerLocation). */
class EntrancePresenter {
    interface Api {
        /** 入口 banner */
        @POST("mine/entranceBanner")
        fun getEntranceBanner(@Body bean: EntranceReq): Observable<BaseResponse<List<banner>>>
    }

    /** Asks for user [a]'s banners at location [b]. */
    data class EntranceReq(
        @Json(name = "a")
        val a: Long,
        @Json(name = "b")
        val b: Int,
    )

    /** [back] gets the list on the main thread; a failed request gives nothing. */
    fun getEntranceBanner(location: Int, back: (List<banner>?) -> Unit) {
        RetrofitHelper.getApiService(Api::class.java)
            .getEntranceBanner(EntranceReq(CacheData.mUserId, location))
            .compose(SchedulerUtils.ioToMain())
            .subscribe({ if (it.code == 0) back(it.data) }, { LogUtil.logLogic("EntrancePresenter", it.message ?: "") })
    }
}
