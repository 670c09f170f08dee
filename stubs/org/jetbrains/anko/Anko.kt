/*
 * Stand-in for the two Anko helpers the app uses (org.jetbrains.anko): View.backgroundResource
 * and Context.dip. Anko itself is no longer published for current Kotlin, so these are written
 * here from what their names say.
 */
@file:JvmName("Anko")

package org.jetbrains.anko

import android.content.Context
import android.view.View

/**
 * Setting calls setBackgroundResource (0 removes the background). A View does not remember the
 * resource id of its background, so reading is not supported and throws.
 */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource has no getter")
    set(value) = setBackgroundResource(value)

/** value in dp converted to whole pixels with the display density. */
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

/** value in dp converted to whole pixels with the display density. */
fun Context.dip(value: Int): Int = dip(value.toFloat())
