package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Asks who the other user of a speed-dating call room is. */
data class SpeedDatingVideoUserInfoReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "roomId")
    val roomId: String?,
)
