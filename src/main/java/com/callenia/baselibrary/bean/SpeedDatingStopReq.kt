package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Body of ending a speed-dating call. */
data class SpeedDatingStopReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "roomId")
    val roomId: String?,
)
