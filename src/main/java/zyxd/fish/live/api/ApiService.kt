/*
 * Declares the server calls the live module makes through Retrofit. Each method is a POST to a
 * path under core/. Where a method takes a bean, Retrofit's converter serializes it as the request
 * body. Each returns an RxJava Observable of BaseResponse wrapping that call's payload type; the
 * calls typed Any declare no particular payload.
 */
package zyxd.fish.live.api

import com.callenia.baselibrary.bean.BindAccount
import com.callenia.baselibrary.bean.CallFeeResult
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.IdT
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.ServerTimeRes
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoConfig
import com.callenia.baselibrary.bean.VideoConfigInfo
import com.callenia.baselibrary.bean.VideoHeartReq
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.callDisplayBean
import com.callenia.baselibrary.bean.callDisplayReq
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.sendImMessageRequest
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

    /** 用户呼叫(音视频)：通话房间 */
    @POST("core/callToUser")
    fun callToUser(@Body bean: VideoInfoRequest): Observable<BaseResponse<RoomConfig>>

    /** 取消音视频（接通前） */
    @POST("core/cancelCall")
    fun cancelCall(@Body bean: VideoCall): Observable<BaseResponse<Any>>

    /** 挂断音视频 */
    @POST("core/disconnectCall")
    fun disconnectCall(@Body bean: VideoCall): Observable<BaseResponse<Any>>

    /** 对方的聊天页信息 */
    @POST("core/imPageInfo")
    fun getImPageInfo(@Body bean: QuickTipsRequest): Observable<BaseResponse<impageinfo>>

    /** 礼物面板 */
    @POST("core/giftList")
    fun getGiftList(@Body bean: giftlistReq): Observable<BaseResponse<GiftList>>

    /** 送礼（code 6：金币不足） */
    @POST("core/sendGift")
    fun sendGift(@Body bean: SendGift): Observable<BaseResponse<Gold>>

    /** 关注 */
    @POST("core/follow")
    fun follow(@Body bean: Follow): Observable<BaseResponse<Any>>

    /** 通话中发消息 */
    @POST("core/sendImMessage")
    fun sendImMessageV2(@Body bean: sendImMessageRequest): Observable<BaseResponse<LiveAct>>

    /** 通话心跳（非 0 的 code 结束通话；code 5：付费方金币不足） */
    @POST("core/videoHeart")
    fun videoHeart(@Body bean: VideoHeartReq): Observable<BaseResponse<IdT>>
}
