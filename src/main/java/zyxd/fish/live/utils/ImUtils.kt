package zyxd.fish.live.utils

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.callenia.baselibrary.utils.LogUtil

/** One-to-one IM messages that carry call signals (camera on/off, gifts, game results). */
object ImUtils {

    /** Sends text (a short signal or JSON) to userId as a custom message, only if userId is online. */
    fun sendC2CMsg2(text: String, userId: String) = send(text, userId, true)

    /** Sends json to userId as a custom message, kept for userId when offline. */
    fun sendC2CMsg3(json: String, userId: String) = send(json, userId, false)

    private fun send(content: String, userId: String, onlineUserOnly: Boolean) {
        val manager = V2TIMManager.getMessageManager()
        val msg = manager.createCustomMessage(content.toByteArray())
        manager.sendMessage(msg, userId, null, 0, onlineUserOnly, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(t: V2TIMMessage?) {}
            override fun onError(code: Int, desc: String?) {
                LogUtil.e("ImUtils", "发送消息失败 $userId:$code $desc")
            }
        })
    }
}
