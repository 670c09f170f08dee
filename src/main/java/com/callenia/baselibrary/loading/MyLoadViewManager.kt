/*
 * Puts a single full-screen loading overlay on an activity's content view and removes it again.
 * show first calls close, so at most one overlay is tracked at a time, and the weak reference lets
 * a destroyed page's overlay be collected even if close is never called.
 */
package com.callenia.baselibrary.loading

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import java.lang.ref.WeakReference

/** One loading overlay (a spinner that blocks touches) over the page's content. */
object MyLoadViewManager {
    private var loadView: WeakReference<View>? = null

    fun show(activity: Activity) {
        close()
        if (activity.isFinishing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val overlay = FrameLayout(activity).apply {
            // Clickable so touches stop at the overlay instead of reaching the page below.
            isClickable = true
            addView(
                ProgressBar(activity),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            )
        }
        content.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        loadView = WeakReference(overlay)
    }

    fun close() {
        loadView?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loadView = null
    }
}
