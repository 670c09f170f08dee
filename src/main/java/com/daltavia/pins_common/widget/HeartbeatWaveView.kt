/*
 * A View subclass that adds no behaviour; @JvmOverloads lets it be built with or without XML
 * attributes.
 */
package com.daltavia.pins_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class HeartbeatWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
