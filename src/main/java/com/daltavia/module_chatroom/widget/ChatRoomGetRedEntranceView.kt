/*
 * Builds its two children in code: the icon first, then the count badge pinned to the top-end
 * corner, so the badge draws over the icon. The host toggles the whole view, sets a click callback
 * and pushes counts. updateUnReadCount always sets the text but shows the badge only for positive
 * counts, so 0 or a negative value hides it.
 */
package com.daltavia.module_chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.daltavia.module_chatroom.R

/** The red-envelope entrance of the room list: an icon with the count of rooms to open. */
class ChatRoomGetRedEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The unread count badge, hidden at 0. */
    val tvUnReadCount = TextView(context).apply {
        setBackgroundResource(R.drawable.chatroom_red_count_bg)
        setTextColor(0xFFFFFFFF.toInt())
        textSize = 10f
        gravity = Gravity.CENTER
        isVisible = false
    }

    init {
        addView(ImageView(context).apply { setImageResource(R.drawable.chatroom_red_entrance_ic) })
        addView(tvUnReadCount, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun setRedEntranceVisible(visible: Boolean) {
        isVisible = visible
    }

    fun setOnRedEntranceClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun updateUnReadCount(count: Int) {
        tvUnReadCount.text = count.toString()
        tvUnReadCount.isVisible = count > 0
    }
}
