package zyxd.fish.live.presenter

import com.callenia.baselibrary.event.EventVideoInfo
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.EventBus

/**
 * Receives the one-to-one IM messages that reach the user while a call page is open and hands
 * each to the page as an EventVideoInfo: its custom content as text, and the message itself.
 */
class CallMessageReceiver : V2TIMAdvancedMsgListener() {
    fun start() = V2TIMManager.getMessageManager().addAdvancedMsgListener(this)

    fun stop() = V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        if (msg.userID.isNullOrEmpty()) return
        val data = msg.customElem?.data ?: return
        EventBus.getDefault().post(EventVideoInfo(String(data, Charsets.UTF_8), msg))
    }
}
