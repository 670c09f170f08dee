package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Body of the speed-dating reject: the callee (a) rejects the call from b; the keys are VideoCall's. */
data class VideoCallReject(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val otherId: Long,
    @Json(name = "c")
    val extraType: Int,
    @Json(name = "roomId")
    val roomId: String?,
)
