package com.daltavia.frame.utils

import android.app.Activity
import com.callenia.baselibrary.utils.ZyBaseAgent

object ActivityUtils {
    /** The activity on top of the stack, or null. */
    fun getTopActivity(): Activity? = ZyBaseAgent.getTopActivity()
}
