package com.callenia.baselibrary.view

import android.content.Context
import com.youth.banner.indicator.DrawableIndicator

/** Banner indicator drawn with two images: [normalRes] for the other pages, [selectedRes] for the current. */
class MyDrawableIndicator(context: Context?, normalRes: Int, selectedRes: Int) :
    DrawableIndicator(context, normalRes, selectedRes)
