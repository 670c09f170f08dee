/*
 * A bare TextureView subclass; @JvmOverloads provides the (context, attrs) constructor inflation
 * needs.
 */
package com.callenia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class FixedTextureVideoView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs)
