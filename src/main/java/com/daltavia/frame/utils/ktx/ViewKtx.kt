package com.daltavia.frame.utils.ktx

import android.view.View

/** Click listener that hands over the view itself. */
fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener { block(this) }
}
