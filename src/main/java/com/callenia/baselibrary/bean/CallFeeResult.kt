package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** The billed length of the current call (a, seconds) and what it earned (b). */
data class CallFeeResult(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: Long,
)
