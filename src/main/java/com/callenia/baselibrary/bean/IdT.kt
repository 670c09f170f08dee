/*
 * Moshi maps these values from single-letter JSON keys, except tips.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * fee falls back to 0 when Moshi's Kotlin adapter finds no f key.
 */
data class IdT(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val roomSeq: Long,
    @Json(name = "c")
    val startTime: Long,
    @Json(name = "d")
    val token: String,
    @Json(name = "e")
    val endTime: Long,
    @Json(name = "tips")
    val tips: String,
    @Json(name = "f")
    val fee: Long = 0,
)
