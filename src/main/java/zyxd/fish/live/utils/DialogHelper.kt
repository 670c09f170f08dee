package zyxd.fish.live.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.callDisplayBean
import zyxd.fish.live.callback.CallbackInt

/**
 * Tip dialogs of the charge settings page ([onSure] runs when the button is tapped), and the
 * incoming-call dialog.
 */
class DialogHelper {
    /** The incoming-call dialog last shown. */
    var dialog2: Dialog? = null
        private set

    /** The incoming-call dialog: [back] gets 1 to answer, 2 to reject, 3 to answer without showing the face. */
    fun showAnswerVideoDialg(activity: FragmentActivity?, bean: callDisplayBean, back: CallbackInt) {
        if (activity == null) return
        dialog2 = AlertDialog.Builder(activity).setMessage("邀请你视频通话")
            .setPositiveButton("接听") { _, _ -> back.onCallback(1) }
            .setNegativeButton("拒绝") { _, _ -> back.onCallback(2) }
            .setNeutralButton("不露脸接听") { _, _ -> back.onCallback(3) }
            .setCancelable(false)
            .show()
    }

    /** The chosen private-chat or contact tier needs a higher charm level. */
    fun showVisualLevelTip(activity: Activity, onSure: () -> Unit) =
        show(activity, "魅力等级不足，暂时无法设置该档位", "我知道了", onSure)

    /** The chosen video tier needs a higher goddess level. */
    fun showVideoLevelTip(activity: Activity, onSure: () -> Unit) =
        show(activity, "成为女神后可设置更高的视频档位", "去成为女神", onSure)

    private fun show(activity: Activity, msg: String, button: String, onSure: () -> Unit) {
        AlertDialog.Builder(activity).setMessage(msg)
            .setPositiveButton(button) { _, _ -> onSure() }
            .show()
    }
}
