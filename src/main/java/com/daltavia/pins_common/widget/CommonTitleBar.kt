package com.daltavia.pins_common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A page's title bar: a back button at the start and the title (android:text) in the middle. */
class CommonTitleBar(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val back = TextView(context).apply {
        text = "‹"
        textSize = 28f
        setTextColor(Color.BLACK)
        setPadding(32, 0, 32, 0)
        gravity = Gravity.CENTER
    }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        val title = TextView(context).apply {
            text = a.getText(0)
            textSize = 18f
            setTextColor(Color.BLACK)
        }
        a.recycle()
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** [listener] runs when the back button is tapped. */
    fun setOnBackClickListener(listener: () -> Unit) {
        back.setOnClickListener { listener() }
    }
}
