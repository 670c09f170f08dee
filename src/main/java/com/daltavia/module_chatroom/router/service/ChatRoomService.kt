package com.daltavia.module_chatroom.router.service

import com.daltavia.pins_common.router.service.IChatRoomService

class ChatRoomService : IChatRoomService {
    override fun isMinimizeRoom(): Boolean = minimizedRoomId != 0L

    companion object {
        /** The room shown as a minimised float, 0 when none. */
        @JvmStatic
        var minimizedRoomId = 0L
    }
}
