package com.daltavia.pins_chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_chatroom.api.ChatRoomApiService
import com.daltavia.pins_chatroom.bean.ChatRoomInfo
import com.daltavia.pins_chatroom.bean.ChatRoomLabelResult
import com.daltavia.pins_chatroom.bean.RedEnvelopesRoomReq
import com.daltavia.pins_chatroom.bean.RedEnvelopesRoomResult
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The chat-room list's requests: the room labels, the red-envelope room and the recommended room.
 * Each answer with data is posted to its result; an error answer or a failed request posts nothing.
 */
class ChatRoomRedEnvelopesViewModel : BaseViewModel() {
    val mChatRoomTabResult = MutableResult<ChatRoomLabelResult>()
    val redEnvelopesRoomIdResult = MutableResult<RedEnvelopesRoomResult>()
    val mRecommendRoomInfoResult = MutableResult<ChatRoomInfo>()

    private val api get() = RetrofitHelper.getApiService(ChatRoomApiService::class.java)

    fun getRoomTitle() = request(mChatRoomTabResult) { api.getRoomTitle() }

    fun getRedEnvelopesRoom(userId: Long, fromType: Int) =
        request(redEnvelopesRoomIdResult) { api.getRedEnvelopesRoom(RedEnvelopesRoomReq(userId, fromType)) }

    /** Posts only when the server has a room to recommend. */
    fun getRecommendRoomInfo() = request(mRecommendRoomInfoResult) { api.getRecommendRoomInfo() }

    private fun <T> request(result: MutableResult<T>, call: suspend () -> BaseResponse<T>) {
        viewModelScope.launch {
            val answer = try {
                call()
            } catch (e: Exception) {
                LogUtil.e("ChatRoomRedEnvelopesViewModel", "request failed: $e")
                return@launch
            }
            if (answer.code == 0) answer.data?.let { result.value = it }
            else LogUtil.e("ChatRoomRedEnvelopesViewModel", "code ${answer.code}: ${answer.msg}")
        }
    }
}
