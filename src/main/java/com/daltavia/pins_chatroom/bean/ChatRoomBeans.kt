package com.daltavia.pins_chatroom.bean

import com.callenia.baselibrary.bean.ChatRoomLabelMain
import java.io.Serializable

// The chat-room list's answers and requests. The JSON keys are the property names.

/** The room labels, one tab each (chatroom/labelList). */
data class ChatRoomLabelResult(val labelMainList: List<ChatRoomLabelMain> = emptyList())

/** A room as the lists and the recommendation show it. */
data class ChatRoomInfo(val roomId: Long = 0, val roomName: String = "") : Serializable

/**
 * A room with a red envelope the user can still open ([roomId], 0 when none), how many such
 * rooms there are, and the [fromType] of the request (1 a tap on the entrance, 0 a refresh).
 */
data class RedEnvelopesRoomResult(val roomId: Long = 0, val unopenRoomCount: Int = 0, val fromType: Int = 0)

data class ChatRoomListReq(val labelId: Long)

data class RedEnvelopesRoomReq(val userId: Long, val fromType: Int)
