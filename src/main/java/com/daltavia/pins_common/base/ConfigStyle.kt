package com.daltavia.pins_common.base

import android.view.Gravity

/** Where a [BaseDialogFragment] sits, whether a tap outside closes it, and how dark behind it. */
enum class ConfigStyle(val gravity: Int) {
    CENTER(Gravity.CENTER),
    BOTTOM(Gravity.BOTTOM),
    TOP(Gravity.TOP);

    var isCancelable = true
    var dimAmount = 0.5f
}
