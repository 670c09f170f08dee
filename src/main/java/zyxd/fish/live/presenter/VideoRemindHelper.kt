package zyxd.fish.live.presenter

import android.app.Activity
import zyxd.fish.live.App
import zyxd.fish.live.utils.showToast

/** Video reminders from other users during a call. */
class VideoRemindHelper {
    fun receive(userName: String) {
        showToast(App.context, "收到${userName}的视频提醒")
    }

    fun onDestroy(activity: Activity) {
    }
}
