package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** The speed-dating page settings: price per minute, free matches left, and the tip shown. */
data class SpeedDatingInitBean(
    @Json(name = "a")
    val price: Int,
    @Json(name = "b")
    val freeCount: Int,
    @Json(name = "c")
    val tips: String?,
)
