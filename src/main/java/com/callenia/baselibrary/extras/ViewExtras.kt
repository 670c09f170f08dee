package com.callenia.baselibrary.extras

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** True when the text is neither null nor empty. */
fun String?.isNoEmpty(): Boolean = !isNullOrEmpty()

/** Runs [block] on the main thread after [delayMillis]. */
fun postDelay(delayMillis: Long, block: () -> Unit) {
    ZyBaseAgent.HANDLER.postDelayed(block, delayMillis)
}

fun getColor(@ColorRes id: Int): Int = AppUtils.getColor(id)

/** The view with [id] in this fragment's view, or null. */
fun <T : View> Fragment.findView(@IdRes id: Int): T? = view?.findViewById(id)
