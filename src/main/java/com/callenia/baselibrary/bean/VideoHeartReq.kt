/*
 * Every field is mutable, and Moshi maps them under single-letter keys plus roomId.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * token and roomId are the only fields that may be null.
 */
data class VideoHeartReq(
    @Json(name = "a")
    var userId: Long,
    @Json(name = "b")
    var timestamp: Long,
    @Json(name = "c")
    var interval: Int,
    @Json(name = "d")
    var token: String?,
    @Json(name = "roomId")
    var roomId: String?,
)
