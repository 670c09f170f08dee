/*
 * Declares the Retrofit endpoints for speed-dating matching and one-to-one calls: match setup and
 * start, joining and leaving the match pool, stopping, rejecting or cancelling a call, following,
 * unfollowing, fetching the peer's room details, and calling a user directly. Every method is a
 * suspend function, so it must be called from a coroutine. Each method posts one request bean as
 * the JSON body and returns a BaseResponse wrapper. Under Retrofit's suspend support, a non-2xx
 * reply is thrown as an HttpException rather than returned.
 */
package zyxd.fish.live.function.http

import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.FollowResult
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SpeedDatingInitBean
import com.callenia.baselibrary.bean.SpeedDatingJoinPoolRequest
import com.callenia.baselibrary.bean.SpeedDatingResultBean
import com.callenia.baselibrary.bean.SpeedDatingStopReq
import com.callenia.baselibrary.bean.SpeedDatingVideoUserInfoBean
import com.callenia.baselibrary.bean.SpeedDatingVideoUserInfoReq
import com.callenia.baselibrary.bean.UserIdReq
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.daltavia.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. Relative paths resolve against the base URL. The
 * room-info path starts with "/", so it resolves against the host root and drops any path segment
 * in the base URL. Endpoints with no specific payload class return BaseResponse<Any>.
 */
interface FunctionApiService {
    /**
     * 速配拒绝音视频
     * */
    @POST("core/rejectCall")
    suspend fun speedDatingReject(
        @Body bean: VideoCallReject
    ): BaseResponse<Any>

    /**
     * 速配配置
     * */
    @POST("core/match/beginPage")
    suspend fun speedDatingInit(
        @Body bean: UserIdReq
    ): BaseResponse<SpeedDatingInitBean>

    /**
     * 速配开始音视频
     * */
    @POST("core/match/begin")
    suspend fun speedDatingStart(
        @Body bean: UserIdReq
    ): BaseResponse<SpeedDatingResultBean>

    /**
     * 加入匹配池
     * */
    @POST("core/match/joinPool")
    suspend fun speedDatingJoinPool(
        @Body bean: SpeedDatingJoinPoolRequest
    ): BaseResponse<Any>

    /**
     * 退出匹配池
     * */
    @POST("core/match/quitPool")
    suspend fun speedDatingQuitPool(
        @Body bean: SpeedDatingJoinPoolRequest
    ): BaseResponse<Any>

    /**
     * 结束音视频
     * */
    @POST("core/match/stop")
    suspend fun speedDatingStop(
        @Body bean: SpeedDatingStopReq
    ): BaseResponse<Any>

    /**
     * 获取对方信息
     * */
    @POST("/core/c2cRoomInfo")
    suspend fun speedDatingRoomUserInfo(
        @Body bean: SpeedDatingVideoUserInfoReq
    ): BaseResponse<SpeedDatingVideoUserInfoBean>

    /**
     * 取消音视频
     * */
    @POST("core/cancelCall")
    suspend fun speedDatingTimeout(
        @Body bean: VideoCall
    ): BaseResponse<Any>

    /**
     * 加粉
     * */
    @POST("core/follow")
    suspend fun speedDatingFollow(
        @Body bean: Follow
    ): BaseResponse<FollowResult>

    /**
     * 取消加粉
     * */
    @POST("core/unFollow")
    suspend fun speedDatingUnFollow(
        @Body bean: CancelFollow
    ): BaseResponse<Any>

    /**
     * 用户呼叫(音视频)
     * */
    @POST("core/callToUser")
    suspend fun callToUser(
        @Body bean: VideoInfoRequest
    ): BaseResponse<RoomConfig>
}
