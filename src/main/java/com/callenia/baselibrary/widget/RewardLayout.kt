package com.callenia.baselibrary.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The gift banners of a page: each [put] gift shows as a line "sender 送出 gift xN" for its
 * duration, newest at the bottom.
 */
class RewardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val pending = ArrayList<Runnable>()

    init {
        orientation = VERTICAL
    }

    fun put(bean: SendGiftBean) {
        val line = TextView(context)
        line.text = "${bean.senderName} 送出 ${bean.giftName} x${bean.giftSize}"
        line.setTextColor(Color.WHITE)
        line.setBackgroundColor(0x99000000.toInt())
        line.setPadding(12, 6, 12, 6)
        addView(line)
        val remove = object : Runnable {
            override fun run() {
                removeView(line)
                pending.remove(this)
            }
        }
        pending.add(remove)
        postDelayed(remove, bean.duration)
    }

    fun onDestroy() {
        pending.forEach { removeCallbacks(it) }
        pending.clear()
        removeAllViews()
    }
}
