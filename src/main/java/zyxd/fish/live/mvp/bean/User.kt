package zyxd.fish.live.mvp.bean

import com.squareup.moshi.Json

/** A request that names only the user it is about. */
data class User(
    @Json(name = "a")
    val userId: Long,
)
