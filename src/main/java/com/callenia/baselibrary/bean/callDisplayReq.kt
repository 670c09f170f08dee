package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Asks how an incoming call from inviterId should be shown to userId. */
data class callDisplayReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val inviterId: Long,
    @Json(name = "c")
    val type: Int,
    @Json(name = "roomId")
    val roomId: String?,
)
