/*
 * Holds the screen's pixel width, height and density, copied from the display metrics by init;
 * until init runs they read 0, 0 and 1.
 */
package com.callenia.baselibrary.utils

import android.content.Context

/**
 * Screen size and density, read once at start.
 */
object DisplayManager {
    var screenWidth = 0
        private set
    var screenHeight = 0
        private set
    var density = 1f
        private set

    @JvmStatic
    fun init(context: Context) {
        val metrics = context.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        density = metrics.density
    }
}
