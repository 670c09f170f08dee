package com.daltavia.module_chatroom.activity

import com.callenia.baselibrary.base.TitlePageActivity

/** Chat-room screens reached from the room list: each shows its title. */
class ChatRoomFullServerRankActivity : TitlePageActivity() {
    override val pageTitle = "全服榜单"
}

class ChatRoomSearchActivity : TitlePageActivity() {
    override val pageTitle = "找房搜索"
}

/** A chat room, entered with its id in the extra "roomId". */
class ChatRoomActivity : TitlePageActivity() {
    override val pageTitle = "聊天室"
}
