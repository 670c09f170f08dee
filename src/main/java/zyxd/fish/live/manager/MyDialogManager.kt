package zyxd.fish.live.manager

import android.app.AlertDialog
import com.callenia.baselibrary.utils.ZyBaseAgent

/** Confirmation dialogs over the page in front. */
object MyDialogManager {
    /** A warning before sending gifts to this user; onAction runs when the user goes on. */
    @JvmStatic
    fun forbidGift(onAction: () -> Unit) {
        val activity = ZyBaseAgent.getActivity() ?: return
        AlertDialog.Builder(activity)
            .setTitle("送礼提醒")
            .setMessage("请理性消费，确定要继续送礼吗？")
            .setPositiveButton("继续送礼") { dialog, _ ->
                dialog.dismiss()
                onAction()
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
