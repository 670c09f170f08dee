package com.daltavia.pins_common.router.service

/**
 * Chat-room module services that other modules ask TheRouter for.
 */
interface IChatRoomService {
    /** Whether a chat room is open as a minimised float. */
    fun isMinimizeRoom(): Boolean
}
