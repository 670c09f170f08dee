package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Body of unfollowing b. */
data class CancelFollow(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val otherId: Long,
)
