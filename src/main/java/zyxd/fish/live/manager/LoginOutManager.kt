package zyxd.fish.live.manager

import android.app.Activity
import com.callenia.baselibrary.utils.LogUtil
import zyxd.fish.live.data.CacheData

/** Signing out. */
object LoginOutManager {
    /**
     * Forgets the signed-in user and closes [activity]. [type] says why (3: the forced phone
     * binding was left); it goes to the log with [reason].
     */
    fun loginOut(activity: Activity, type: Int, reason: String) {
        LogUtil.reportLog("LoginOutManager", "loginOut type=$type $reason")
        CacheData.mUserId = 0L
        CacheData.userPhoneNumber = ""
        CacheData.loginNumber = ""
        activity.finish()
    }
}
