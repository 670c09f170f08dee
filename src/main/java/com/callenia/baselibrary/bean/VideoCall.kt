package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** A request about one call between the user and the other party (cancel, hang up, reject). */
data class VideoCall(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val otherId: Long,
    @Json(name = "c")
    val type: Int,
    @Json(name = "d")
    val content: String,
    @Json(name = "roomId")
    val roomId: String?,
)
