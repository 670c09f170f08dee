package com.daltavia.pins_common.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Image loading for the modules (Glide). */
object ImageLoaderUtils {
    /** Avatar with rounded corners; while loading a placeholder tinted by sex (0 female, 1 male). */
    fun loadAvatarRound(iv: ImageView, avatar: String, sex: Int, radius: Float) {
        val placeholder = ColorDrawable(if (sex == 0) Color.parseColor("#FFD6E4") else Color.parseColor("#D6E6FF"))
        Glide.with(iv).load(avatar).placeholder(placeholder).error(placeholder)
            .transform(CenterCrop(), RoundedCorners(radius.toInt().coerceAtLeast(1))).into(iv)
    }

    /** Icon as it is, with no placeholder background. */
    fun loadIconNoBg(iv: ImageView, url: String) {
        Glide.with(iv).load(url).into(iv)
    }

    /** [src] (url, resource id or drawable) with rounded corners, [placeholder] meanwhile. */
    fun loadRoundIcon(iv: ImageView, src: Any?, radius: Float, @DrawableRes placeholder: Int) {
        val request = Glide.with(iv).load(src).placeholder(placeholder).error(placeholder)
        if (radius > 0) request.transform(RoundedCorners(radius.toInt())).into(iv) else request.into(iv)
    }
}
