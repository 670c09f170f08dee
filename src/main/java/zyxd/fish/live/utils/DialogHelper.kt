package zyxd.fish.live.utils

import android.app.Activity
import android.app.AlertDialog

/** Tip dialogs of the charge settings page; [onSure] runs when the button is tapped. */
class DialogHelper {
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
