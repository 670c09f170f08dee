package zyxd.fish.live.utils

import android.app.Activity

object SettingUtil {
    /** Shows a request's error message to the user. */
    fun dealWithError(code: Int, msgCode: Int, activity: Activity, msg: String) {
        if (msg.isNotEmpty()) showToast(activity, activity, msg)
    }
}
