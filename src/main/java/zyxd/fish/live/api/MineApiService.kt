package zyxd.fish.live.api

import com.callenia.baselibrary.bean.CompleteRepo
import com.daltavia.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import zyxd.fish.live.mvp.bean.DailySignInfo
import zyxd.fish.live.mvp.bean.DailySignReq
import zyxd.fish.live.mvp.bean.OnlineServiceInfo
import zyxd.fish.live.mvp.bean.User

/** The "Mine" page's own requests (see RequestPersonHome). */
interface MineApiService {
    /** 资料完整度 */
    @POST("mine/profilePercentage")
    fun profilePercentage(@Body bean: User): Observable<BaseResponse<CompleteRepo>>

    /** 在线客服信息（未读数） */
    @POST("mine/onlineServiceInfo")
    fun getOnlineServiceInfo(@Body bean: User): Observable<BaseResponse<OnlineServiceInfo>>

    /** 每日签到 */
    @POST("mine/dailySign")
    fun getDailySign(@Body bean: DailySignReq): Observable<BaseResponse<DailySignInfo>>
}
