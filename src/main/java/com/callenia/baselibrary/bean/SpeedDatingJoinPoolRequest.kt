package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Body of joining or leaving the speed-dating pool. */
data class SpeedDatingJoinPoolRequest(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val type: Int,
)
