package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** How complete the user's profile is: [a] percent (0..100), [b] the server's reminder, if any. */
data class CompleteRepo(
    @Json(name = "a")
    val a: Int = 0,
    @Json(name = "b")
    val b: String? = null,
)
