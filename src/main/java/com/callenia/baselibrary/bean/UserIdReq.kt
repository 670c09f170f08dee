package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** A request body that carries only the user. */
data class UserIdReq(
    @Json(name = "a")
    val userId: Long,
)
