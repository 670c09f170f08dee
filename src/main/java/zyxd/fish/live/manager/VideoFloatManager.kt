package zyxd.fish.live.manager

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.rtmp.ui.TXCloudVideoView
import zyxd.fish.live.App

/**
 * The floating window of a video call that was minimised: the other side's video, covered by a
 * notice while they have closed their camera or turned on privacy.
 */
object VideoFloatManager {
    private var window: FloatWindow? = null
    private var videoView: TXCloudVideoView? = null
    private var cover: TextView? = null
    private var closeBg = false
    private var sexOpen = false

    @JvmStatic
    fun show(activity: Activity, page: Activity, videoType: Int, userId: Long, closeBg: Boolean, isCaller: Boolean) {
        remove()
        this.closeBg = closeBg
        val context = activity.applicationContext
        val root = FrameLayout(context)
        val video = TXCloudVideoView(context)
        root.addView(video, FrameLayout.LayoutParams(-1, -1))
        val text = TextView(context)
        text.setTextColor(Color.WHITE)
        text.setBackgroundColor(0xFF1B1B2E.toInt())
        text.gravity = Gravity.CENTER
        root.addView(text, FrameLayout.LayoutParams(-1, -1))
        videoView = video
        cover = text
        updateCover()
        window = FloatWindow(activity, root, 270, 480).also {
            it.returnTo(page)
            it.show()
        }
        App.sCall().startRemoteView(userId.toString(), video)
    }

    /** The page is back in front: the window goes away, the page shows the video again. */
    @JvmStatic
    fun hideFloat() {
        if (window != null) remove()
    }

    @JvmStatic
    fun remove() {
        window?.hide()
        window = null
        videoView = null
        cover = null
    }

    @JvmStatic
    fun recycle() {
        remove()
        closeBg = false
        sexOpen = false
    }

    @JvmStatic
    fun updateCloseBg(close: Boolean) {
        closeBg = close
        updateCover()
    }

    @JvmStatic
    fun updateSex(context: Context, open: Boolean) {
        sexOpen = open
        updateCover()
    }

    /** Called every second of the call: keeps the notice above the video while it applies. */
    @JvmStatic
    fun checkBgToFront(activity: Activity, type: Int) {
        val c = cover ?: return
        if (c.visibility == View.VISIBLE) c.bringToFront()
    }

    private fun updateCover() {
        val c = cover ?: return
        c.text = if (sexOpen) "对方开启了隐私保护" else "对方已关闭摄像头"
        c.visibility = if (sexOpen || closeBg) View.VISIBLE else View.GONE
    }
}
