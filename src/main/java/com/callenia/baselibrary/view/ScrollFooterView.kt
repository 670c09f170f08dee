/*
 * A refresh-layout footer with one centered 48 dp text line; onStateChanged rewrites it for each
 * state, and setNoMoreData pins the end text.
 */
package com.callenia.baselibrary.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The app's load-more footer: one line telling the loading state.
 */
class ScrollFooterView(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
    private val label = TextView(context).apply { gravity = Gravity.CENTER; text = "上拉加载更多" }
    /**
     * While true, onStateChanged returns early so the end text stays; setting it back to false
     * keeps the old text until the next state change.
     */
    private var noMoreData = false

    init {
        // 48 dp in pixels, truncated: density 2.75 gives 132 px.
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt()))
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        if (noMoreData) label.text = "没有更多了"
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData) return
        label.text = when (newState) {
            RefreshState.Loading, RefreshState.LoadReleased -> "正在加载"
            RefreshState.ReleaseToLoad -> "释放加载"
            else -> "上拉加载更多"
        }
    }
}
