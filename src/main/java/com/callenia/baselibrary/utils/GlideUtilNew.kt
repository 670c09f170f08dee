package com.callenia.baselibrary.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Glide shortcuts for the base library. */
object GlideUtilNew {
    /** Round avatar. */
    fun loadCircleIcon(iv: ImageView?, url: String?) {
        iv ?: return
        Glide.with(iv).load(url).apply(RequestOptions.circleCropTransform()).into(iv)
    }

    /** Image (url, resource id or drawable) with no placeholder background. */
    fun loadNoBg(iv: ImageView?, src: Any?) {
        iv ?: return
        Glide.with(iv).load(src).into(iv)
    }

    /** Frees Glide's memory cache. */
    fun clearCache(context: Context) {
        Glide.get(context).clearMemory()
    }
}
