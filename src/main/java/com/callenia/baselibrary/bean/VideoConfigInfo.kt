package com.callenia.baselibrary.bean

/**
 * The user's charge settings and the tiers to choose from (the price config read back). Tier lists:
 * [d] video, [c] voice, [h] private chat, [k] contact exchange, [t] discount video. Current tiers
 * (coins): [f] video, [e] voice, [i] private chat, [l] contact exchange, [u] discount video (-1 =
 * not set); their labels [s] video, [r] private chat, [w] discount video. [g] charm level, [m]
 * high-definition video level, [p] verified. [n], [o], [v]: how often the chat, video and
 * discount-video prices were changed.
 */
data class VideoConfigInfo(
    val d: List<PriceData> = emptyList(),
    val c: List<PriceData> = emptyList(),
    val h: List<PriceData> = emptyList(),
    val k: List<PriceData> = emptyList(),
    val t: List<PriceData> = emptyList(),
    val f: Int = 0,
    val e: Int = 0,
    val i: Int = 0,
    val l: Int = 0,
    val u: Int = -1,
    val s: String? = null,
    val r: String? = null,
    val w: String? = null,
    val g: Int = 0,
    val m: Int = 0,
    val p: Boolean = false,
    val n: Int = 0,
    val o: Int = 0,
    val v: Int = 0,
)
