/*
 * Starts chat-room screens and passes the entry details as intent extras: the search page from the
 * application context, and a room from the calling activity.
 */
package com.daltavia.pins_chatroom.router

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.module_chatroom.activity.ChatRoomActivity
import com.daltavia.module_chatroom.activity.ChatRoomSearchActivity

/** Chat-room screens that other modules open. */
object ChatRoomPinsRouter {
    /** 找房搜索 */
    fun launchChatRoomSearchActivity(source: String) {
        // Starting from the application context instead of an activity is why
        // FLAG_ACTIVITY_NEW_TASK is added; without it, Android rejects an activity start from a
        // non-activity context.
        val app = ZyBaseAgent.getApplication()
        app.startActivity(
            Intent(app, ChatRoomSearchActivity::class.java)
                .putExtra("source", source)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Enters room [roomId]; [enterType] and [source] tell how the user came. */
    fun launchChatRoomActivity(activity: FragmentActivity, roomId: Long, enterType: Int, source: String) {
        activity.startActivity(
            Intent(activity, ChatRoomActivity::class.java)
                .putExtra("roomId", roomId)
                .putExtra("enterType", enterType)
                .putExtra("source", source)
        )
    }
}
