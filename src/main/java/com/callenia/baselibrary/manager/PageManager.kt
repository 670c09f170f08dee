package com.callenia.baselibrary.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.utils.ActivityUtils

/** Whether the app, or a given page, is what the user sees now. */
object PageManager {

    /** True when the top page is resumed. */
    @JvmStatic
    fun isAppFront(): Boolean {
        val top = ActivityUtils.getTopActivity() ?: return false
        return !top.isFinishing && (top !is LifecycleOwner || top.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }

    /** True when the page named (simple class name) is on top and resumed. */
    @JvmStatic
    fun isPageOnFront(name: String): Boolean =
        isAppFront() && AppUtils.getPageName(ActivityUtils.getTopActivity()) == name
}
