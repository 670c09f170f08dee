package com.callenia.baselibrary.manager

import android.os.Handler
import android.os.Looper
import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView

/**
 * Plays gift animations of a page one after another: ".svga" effects on the SVGA view, ".mp4"
 * effects on the VAP view, each for [SLOT_MS]; tasks with a higher priority go first.
 */
class GiftPlayHelper(private val svgaView: SVGAImageView?, private val animView: AnimView?) {
    private class Task(val url: String, val priority: Int)

    private val queue = ArrayList<Task>()
    private val handler = Handler(Looper.getMainLooper())
    private val finish = Runnable { stopCurrent(); playNext() }

    /** The effect on screen now, or null. */
    var currentUrl: String? = null
        private set

    fun addTask(url: String, priority: Int, pageName: String, loop: Boolean) {
        if (!url.endsWith(".svga") && !url.endsWith(".mp4")) return
        val index = queue.indexOfFirst { it.priority < priority }
        val task = Task(url, priority)
        if (index < 0) queue.add(task) else queue.add(index, task)
        GiftAnimation.register(this)
        if (currentUrl == null) playNext()
    }

    private fun playNext() {
        if (queue.isEmpty()) return
        val task = queue.removeAt(0)
        currentUrl = task.url
        if (task.url.endsWith(".svga")) {
            svgaView?.visibility = View.VISIBLE
            svgaView?.startAnimation()
        } else {
            animView?.visibility = View.VISIBLE
        }
        handler.postDelayed(finish, SLOT_MS)
    }

    private fun stopCurrent() {
        svgaView?.stopAnimation()
        animView?.visibility = View.GONE
        currentUrl = null
    }

    fun quit() {
        handler.removeCallbacks(finish)
        queue.clear()
        stopCurrent()
        GiftAnimation.unregister(this)
    }

    companion object {
        const val SLOT_MS = 3000L
    }
}
