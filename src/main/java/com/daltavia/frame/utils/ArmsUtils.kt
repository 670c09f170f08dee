/*
 * Forwards to ZyBaseAgent and AppUtils. Only the Float dp2px computes here, multiplying by the
 * application's density, so 2f at density 2.5 gives 5f.
 */
package com.daltavia.frame.utils

import android.content.Context
import androidx.annotation.ColorRes
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent

/** Sizes, colours and the application context for the frame layer. */
object ArmsUtils {
    fun getContext(): Context = ZyBaseAgent.getApplication()

    fun dp2px(dp: Float): Float = dp * getContext().resources.displayMetrics.density

    fun dp2px(dp: Int): Int = AppUtils.dip2px(dp.toFloat())

    fun getColor(@ColorRes id: Int): Int = AppUtils.getColor(id)
}
