/*
 * Wraps one view in a window over other apps. The layout parameters are built once. show adds the
 * view and hide removes it, with isShown stopping either from running twice. If adding throws, the
 * error is printed and isShown stays false, so a later show tries again.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * One floating window over other apps (the overlay permission is asked for by the page). A tap on
 * it brings the page it stands for back to the front.
 */
internal class FloatWindow(context: Context, private val view: View, width: Int, height: Int) {
    private val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * From API 26 an overlay must use TYPE_APPLICATION_OVERLAY, while older versions take
     * TYPE_PHONE; FLAG_NOT_FOCUSABLE leaves key input to the window underneath.
     */
    private val params = WindowManager.LayoutParams(
        width, height,
        if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.TOP or Gravity.END
        y = 200
    }
    var isShown = false
        private set

    fun returnTo(page: Activity) {
        // Keeps the application context and the class, not the activity; starting from that
        // context needs NEW_TASK.
        val app = page.applicationContext
        val pageClass = page.javaClass
        view.setOnClickListener {
            app.startActivity(
                Intent(app, pageClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
    }

    fun show() {
        if (isShown) return
        try {
            windowManager.addView(view, params)
            isShown = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hide() {
        if (!isShown) return
        isShown = false
        try {
            windowManager.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
