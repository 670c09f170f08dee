package com.daltavia.frame.utils

import android.annotation.SuppressLint
import android.view.View

object StatusBarUtils {
    /** Pads a title bar that is drawn under a translucent status bar by the bar's height. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun setTitleBarTranslucent(view: View) {
        val res = view.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) res.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
