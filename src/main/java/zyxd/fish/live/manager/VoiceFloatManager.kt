/*
 * Shows at most one voice-call badge at a time. show removes any earlier window, builds a text
 * view, writes the time into it and puts it in a 200 by 200 FloatWindow whose tap returns to the
 * given activity. updateTime rewrites the badge and does nothing once remove has cleared it.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import zyxd.fish.live.utils.GiftUtil

/** The floating call-time badge of a voice call that was minimised. */
object VoiceFloatManager {
    private var window: FloatWindow? = null
    private var timeView: TextView? = null

    @JvmStatic
    fun show(activity: Activity, seconds: Int, isCaller: Boolean) {
        remove()
        val text = TextView(activity.applicationContext)
        text.setTextColor(Color.WHITE)
        text.setBackgroundColor(0xFF3D4466.toInt())
        text.gravity = Gravity.CENTER
        text.setPadding(24, 24, 24, 24)
        timeView = text
        updateTime(seconds)
        window = FloatWindow(activity, text, 200, 200).also {
            it.returnTo(activity)
            it.show()
        }
    }

    @JvmStatic
    fun updateTime(seconds: Int) {
        timeView?.text = "语音通话\n" + GiftUtil().formatTime(seconds)
    }

    @JvmStatic
    fun remove() {
        window?.hide()
        window = null
        timeView = null
    }
}
