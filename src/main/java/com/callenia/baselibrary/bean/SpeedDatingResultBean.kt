package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** A speed-dating match: the user to call and the kind of match (extra type 7 or 8). */
data class SpeedDatingResultBean(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val type: Int,
)
