package zyxd.fish.live.utils

import android.app.AlertDialog
import com.callenia.baselibrary.utils.ZyBaseAgent

/** Dialogs shown over whatever page is in front. */
object DialogUtil {
    /** "余额不足" with a way to the recharge page; source says which button asked for it. */
    @JvmStatic
    fun showRechargeDialog(source: String) {
        val activity = ZyBaseAgent.getActivity() ?: return
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle("余额不足")
            .setMessage("充值后可继续通话")
            .setPositiveButton("去充值") { dialog, _ ->
                dialog.dismiss()
                MFGT.gotoEtcActivity(source)
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
