package com.callenia.baselibrary.bean

/**
 * One price tier of the charge settings: [a] coins, [b] the charm level it needs, [c] the
 * high-definition video level it needs, [g] 1 on the tier offered first (discount video).
 */
data class PriceData(
    val a: Int = 0,
    val b: Int = 0,
    val c: Int = 0,
    val g: Int = 0,
)
