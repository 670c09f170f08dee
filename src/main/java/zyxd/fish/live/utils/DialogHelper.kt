package zyxd.fish.live.utils

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog

/** The app's small prompt dialogs. */
class DialogHelper {
    private var dialog2: Dialog? = null

    /** The last prompt this helper showed. */
    fun getDialog2(): Dialog? = dialog2

    /** The charm level is too low for the chosen price; [onOk] on "知道了". */
    fun showVisualLevelTip(activity: Activity, onOk: () -> Unit) {
        dialog2 = AlertDialog.Builder(activity)
            .setMessage("您的魅力等级不足，暂时无法设置该价格")
            .setPositiveButton("知道了") { _, _ -> onOk() }
            .show()
    }

    /** Higher video prices are for goddesses; [onGo] on "成为女神". */
    fun showVideoLevelTip(activity: Activity, onGo: () -> Unit) {
        dialog2 = AlertDialog.Builder(activity)
            .setMessage("成为女神后可设置更高的视频价格")
            .setPositiveButton("成为女神") { _, _ -> onGo() }
            .setNegativeButton("取消", null)
            .show()
    }
}
