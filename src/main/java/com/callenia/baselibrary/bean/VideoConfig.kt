/*
 * Moshi maps video settings from single-letter JSON keys; duration, width and height must be
 * present.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Keys d to h may be absent, and their fields then stay null.
 */
data class VideoConfig(
    @Json(name = "a")
    val duration: Long,
    @Json(name = "b")
    val width: Int,
    @Json(name = "c")
    val height: Int,
    @Json(name = "d")
    val bitrate: Int? = null,
    @Json(name = "e")
    val fps: Int? = null,
    @Json(name = "f")
    val keyFrameInterval: Int? = null,
    @Json(name = "g")
    val minBitrate: Int? = null,
    @Json(name = "h")
    val maxBitrate: Int? = null
)
