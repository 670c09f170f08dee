/*
 * A bare FrameLayout subclass; @JvmOverloads supplies the two-argument constructor XML inflation
 * uses.
 */
package com.callenia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MoveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
