/*
 * A LinearLayout subclass whose @JvmOverloads constructor serves both code and XML inflation;
 * nothing is overridden.
 */
package com.callenia.baselibrary.widget.round

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class RoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
