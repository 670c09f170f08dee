/*
 * A refresh-layout header with one centered 48 dp text line that onStateChanged rewrites from the
 * refresh state.
 */
package com.callenia.baselibrary.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The app's pull-to-refresh header: one line telling the refresh state.
 */
class ScrollHeaderView(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    private val label = TextView(context).apply { gravity = Gravity.CENTER; text = "下拉刷新" }

    init {
        // 48 dp becomes pixels truncated toward zero; at density 1.5 that is 72 px.
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt()))
    }

    /**
     * Release-to-refresh, refreshing and released states get their own text; every other state,
     * including idle after a refresh ends, falls back to the pull prompt.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        label.text = when (newState) {
            RefreshState.ReleaseToRefresh -> "释放刷新"
            RefreshState.Refreshing, RefreshState.RefreshReleased -> "正在刷新"
            else -> "下拉刷新"
        }
    }
}
