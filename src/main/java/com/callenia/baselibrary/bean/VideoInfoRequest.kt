package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Asks for the room of a call between userId and anchorId (core/callToUser); type is 1 for voice,
 * 2 for video.
 */
data class VideoInfoRequest(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val anchorId: Long,
    @Json(name = "c")
    val type: Int,
    @Json(name = "d")
    val orderid: String,
    @Json(name = "e")
    val discountType: Int,
    @Json(name = "f")
    val enableCallStamp: Int,
    @Json(name = "g")
    val content: String,
)
