/*
 * A bare View subclass; @JvmOverloads gives XML inflation its (context, attrs) constructor.
 */
package com.callenia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BannerCustomChatBottomMore @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
