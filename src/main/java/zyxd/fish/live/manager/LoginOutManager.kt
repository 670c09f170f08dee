package zyxd.fish.live.manager

import android.app.Activity
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMManager
import zyxd.fish.live.data.CacheData

/** Signing out. */
object LoginOutManager {
    /**
     * Forgets the signed-in user, logs out of IM and closes [activity]. [type] says why (3: the
     * forced phone binding was left); it goes to the log with [reason].
     */
    fun loginOut(activity: Activity, type: Int, reason: String) {
        LogUtil.reportLog("LoginOutManager", "loginOut type=$type $reason")
        CacheData.mUserId = 0L
        CacheData.userPhoneNumber = ""
        CacheData.loginNumber = ""
        V2TIMManager.getInstance().logout(null)
        activity.finish()
    }
}
