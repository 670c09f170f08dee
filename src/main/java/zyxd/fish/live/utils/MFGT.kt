package zyxd.fish.live.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.module_riches.activity.RechargeCenterActivity
import zyxd.fish.live.ui.activity.EditInfoActivity
import zyxd.fish.live.ui.activity.HomeActivity
import zyxd.fish.live.ui.activity.VideoEndActivity

/** Navigation to the app's pages ("go to"). Each page's helper adds its own entry. */
object MFGT {
    /** The profile editor; [flag] is handed to it as the extra "flag". */
    fun gotoEditActivity(activity: FragmentActivity?, flag: Boolean) {
        activity?.startActivity(Intent(activity, EditInfoActivity::class.java).putExtra("flag", flag))
    }

    /** The home page (a minimised call goes on in its floating window). */
    @JvmStatic
    fun gotoHomeActivity(context: Context) {
        context.startActivity(Intent(context, HomeActivity::class.java))
    }

    /** The recharge page; source says what sent the user there. */
    @JvmStatic
    fun gotoEtcActivity(source: String) {
        val context: Context = ZyBaseAgent.getActivity() ?: ZyBaseAgent.getApplication()
        val intent = Intent(context, RechargeCenterActivity::class.java).putExtra("source", source)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The end-of-call page of the call in room roomId (videoRoomId: the server's room id). */
    @JvmStatic
    fun gotoVideoEndAt(activity: Activity, roomId: String?, videoRoomId: String?) {
        activity.startActivity(
            Intent(activity, VideoEndActivity::class.java).putExtra("roomId", roomId).putExtra("videoRoomId", videoRoomId)
        )
    }
}
