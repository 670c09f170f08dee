package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Answer to a follow: whether the user is now followed. */
data class FollowResult(
    @Json(name = "a")
    val isFollow: Boolean,
)
