package zyxd.fish.live.manager

import android.widget.LinearLayout
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.fragment.live.MessageBean

/** The little games of a video call: a game the other side starts shows as a line in the chat. */
object CallGame {
    /** This build starts no game of its own, so the page's views are not kept. */
    @JvmStatic
    fun init(
        container: LinearLayout, adapter: MsgAdapter?, data: MutableList<MessageBean>,
        list: MaxHeightRecyclerView, userId: Long
    ) {
    }

    @JvmStatic
    fun receivedGameMsg(
        adapter: MsgAdapter?, data: MutableList<MessageBean>, list: MaxHeightRecyclerView,
        gameType: Int, userId: Long
    ) {
        data.add(
            MessageBean(
                userId.toString(), "", "对方发起了互动游戏($gameType)", CacheData.mUserLv,
                CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()
            )
        )
        adapter?.notifyDataSetChanged()
        list.scrollToPosition(data.size - 1)
    }
}
