package zyxd.fish.live.presenter

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.media.AudioManager
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.LiveRoomListener

/** The call page's dialogs; [dialog] is the one on screen. */
class CallDialogHelper {
    var dialog: Dialog? = null
        private set

    private fun show(d: Dialog) {
        dialog?.dismiss()
        dialog = d
        d.show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    /** Ringing: warns when the phone's call volume is off, so the other side would not be heard. */
    fun showCallSound(activity: Activity) = showSoundTip(activity, "当前手机音量为0，接通后可能听不到对方的声音，请调大音量")

    /** Ringing of a voice call (woman's side). */
    fun showCallSound2(activity: Activity) = showSoundTip(activity, "当前手机音量为0，语音接通后可能听不到对方的声音，请调大音量")

    /** Ringing of a video call (woman's side). */
    fun showCallSound3(activity: Activity) = showSoundTip(activity, "当前手机音量为0，视频接通后可能听不到对方的声音，请调大音量")

    private fun showSoundTip(activity: Activity, text: String) {
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL) > 0) return
        show(AlertDialog.Builder(activity).setMessage(text).setPositiveButton("知道了", null).create())
    }

    fun showRetention(activity: Activity, title: String, stay: String, leave: String, onLeave: () -> Unit) {
        show(
            AlertDialog.Builder(activity).setTitle(title)
                .setNegativeButton(stay, null)
                .setPositiveButton(leave) { _, _ -> onLeave() }
                .create()
        )
    }

    /** A notice about coins (for example too few to send a gift); the button is the listener's. */
    fun showgiftgoldDialog(activity: Activity, msg: String, button: String, listener: LiveRoomListener) {
        show(
            AlertDialog.Builder(activity).setMessage(msg)
                .setPositiveButton(button) { _, _ -> listener.openLiveRed() }
                .setOnCancelListener { listener.exitLiveRoom() }
                .create()
        )
    }

    /** The gift panel: one line per gift with its price; a tap sends one of it. */
    fun showGiftDialog(activity: Activity, giftList: GiftList, callBack: GiftClickCallBack, sex: Int, source: String) {
        val items: List<GiftItem> = giftList.a
        val names = items.map { "${it.c}  ${it.e}金币" }.toTypedArray()
        show(
            AlertDialog.Builder(activity).setTitle("礼物")
                .setItems(names) { _, which -> callBack.clickGift(which, items[which], 1) }
                .create()
        )
    }
}
