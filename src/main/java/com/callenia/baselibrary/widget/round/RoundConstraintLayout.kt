/*
 * Gives XML layouts a ConstraintLayout subclass with one- and two-argument constructors, unchanged
 * in behaviour.
 */
package com.callenia.baselibrary.widget.round

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class RoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)
