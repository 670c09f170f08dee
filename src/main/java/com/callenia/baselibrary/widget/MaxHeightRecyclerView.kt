/*
 * onMeasure replaces the parent's height spec with AT_MOST maxHeight when maxHeight is positive;
 * zero or negative keeps the parent's spec. The 160dp default is 480 px at density 3, and setting
 * maxHeight requests layout again.
 */
package com.callenia.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that grows with its items up to [maxHeight] pixels (0 = no limit). */
class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    var maxHeight = (160 * context.resources.displayMetrics.density).toInt()
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val spec = if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
