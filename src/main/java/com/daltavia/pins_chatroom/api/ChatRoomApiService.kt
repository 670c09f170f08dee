/*
 * Declares the chat-room list's Retrofit endpoints, all suspend POSTs answering in the
 * BaseResponse envelope. The label and recommendation calls send no body, while the room-list and
 * red-envelope calls send a request bean.
 */
package com.daltavia.pins_chatroom.api

import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_chatroom.bean.ChatRoomInfo
import com.daltavia.pins_chatroom.bean.ChatRoomLabelResult
import com.daltavia.pins_chatroom.bean.ChatRoomListReq
import com.daltavia.pins_chatroom.bean.RedEnvelopesRoomReq
import com.daltavia.pins_chatroom.bean.RedEnvelopesRoomResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit supplies the implementation, obtained through RetrofitHelper.getApiService.
 */
interface ChatRoomApiService {
    /** 房间标签列表 */
    @POST("chatroom/labelList")
    suspend fun getRoomTitle(): BaseResponse<ChatRoomLabelResult>

    /** 标签下的房间列表 */
    @POST("chatroom/roomList")
    suspend fun getRoomList(@Body bean: ChatRoomListReq): BaseResponse<List<ChatRoomInfo>>

    /** 可拆红包的房间及房间数 */
    @POST("chatroom/redEnvelopesRoom")
    suspend fun getRedEnvelopesRoom(@Body bean: RedEnvelopesRoomReq): BaseResponse<RedEnvelopesRoomResult>

    /** 推荐房间（无推荐时 data 为空） */
    @POST("chatroom/recommendRoom")
    suspend fun getRecommendRoomInfo(): BaseResponse<ChatRoomInfo>
}
