/*
 * A TextView subclass usable from XML through its two generated constructors, overriding nothing.
 */
package com.callenia.baselibrary.widget.round

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class RoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)
