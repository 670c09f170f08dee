/*
 * Starts the full-server ranking screen from the application context, which is not an activity, so
 * FLAG_ACTIVITY_NEW_TASK is required. The caller's source goes in the extra "source".
 */
package com.daltavia.module_chatroom.router

import android.content.Intent
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.module_chatroom.activity.ChatRoomFullServerRankActivity

object ChatRoomRouter {
    /** 全服榜单 */
    fun launchChatRoomFullServerRankActivity(source: String) {
        val app = ZyBaseAgent.getApplication()
        app.startActivity(
            Intent(app, ChatRoomFullServerRankActivity::class.java)
                .putExtra("source", source)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
