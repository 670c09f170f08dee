package com.daltavia.module_chatroom.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A chat-room screen reached from the room list; shows its title. */
open class ChatRoomTitledActivity(private val pageTitle: String) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = pageTitle
        setContentView(TextView(this).apply { text = pageTitle })
    }
}

class ChatRoomFullServerRankActivity : ChatRoomTitledActivity("全服榜单")

class ChatRoomSearchActivity : ChatRoomTitledActivity("找房搜索")

/** A chat room, entered with its id in the extra "roomId". */
class ChatRoomActivity : ChatRoomTitledActivity("聊天室")
