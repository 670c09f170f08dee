package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** The other user of a speed-dating call. */
data class SpeedDatingVideoUserInfoBean(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val nick: String?,
    @Json(name = "c")
    val avatar: String?,
    @Json(name = "d")
    val age: Int,
    @Json(name = "e")
    val isFollow: Boolean,
)
