package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Binds an account (type 1: phone) to the user, proved by the SMS code sent to it. */
data class BindAccount(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val type: Int,
    @Json(name = "c")
    val phone: String,
    @Json(name = "d")
    val code: String,
    @Json(name = "e")
    val openId: String,
    @Json(name = "f")
    val token: String,
)
