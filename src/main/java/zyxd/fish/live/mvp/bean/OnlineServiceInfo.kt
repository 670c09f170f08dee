package zyxd.fish.live.mvp.bean

import com.squareup.moshi.Json

/** The user's customer-service conversation: [a] messages not yet read. */
data class OnlineServiceInfo(
    @Json(name = "a")
    val a: Int = 0,
)
