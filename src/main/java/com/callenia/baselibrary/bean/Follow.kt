package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Body of following the users in ids. */
data class Follow(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val ids: List<Long>,
)
