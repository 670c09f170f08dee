package zyxd.fish.live.api

import com.callenia.baselibrary.bean.BindAccount
import com.callenia.baselibrary.bean.CallFeeResult
import com.callenia.baselibrary.bean.ServerTimeRes
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoConfig
import com.callenia.baselibrary.bean.VideoConfigInfo
import com.callenia.baselibrary.bean.callDisplayBean
import com.callenia.baselibrary.bean.callDisplayReq
import com.daltavia.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import zyxd.fish.live.mvp.bean.Code
import zyxd.fish.live.mvp.bean.User

interface ApiService {
    /** 个人信息（我的页面） */
    @POST("core/minePageInfo")
    fun requestMinePageInfo(@Body bean: User): Observable<BaseResponse<UserInfo>>

    /** 服务器时间 */
    @POST("core/serverTime")
    fun requestServerTime(): Observable<BaseResponse<ServerTimeRes>>

    /** 本次通话的时长和收益 */
    @POST("core/callFee")
    fun getCallFee(@Body bean: User): Observable<BaseResponse<CallFeeResult>>

    /** 收费设置 */
    @POST("core/setVisualConfig")
    fun setVisualConfig(@Body bean: VideoConfig): Observable<BaseResponse<Any>>

    /** 来电显示方式 */
    @POST("core/callDisplay")
    fun callDisplay(@Body bean: callDisplayReq): Observable<BaseResponse<callDisplayBean>>

    /** 拒绝音视频 */
    @POST("core/rejectCall")
    fun rejectCall(@Body bean: VideoCall): Observable<BaseResponse<Any>>

    /** 收费设置信息（价格档位与当前价格） */
    @POST("core/getVisualConfig")
    fun getVisualConfig(@Body bean: User): Observable<BaseResponse<VideoConfigInfo>>

    /** 获取短信验证码 */
    @POST("core/getTelCode")
    fun getTelCode(@Body bean: Code): Observable<BaseResponse<Any>>

    /** 绑定手机号 */
    @POST("core/bindAccount")
    fun bindAccount(@Body bean: BindAccount): Observable<BaseResponse<Any>>
}
