/*
 * A FrameLayout subclass that XML can inflate through its generated constructors, with nothing
 * overridden.
 */
package com.callenia.baselibrary.widget.round

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
