package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** The server's current time in ms. */
data class ServerTimeRes(
    @Json(name = "a")
    val a: Long,
)
