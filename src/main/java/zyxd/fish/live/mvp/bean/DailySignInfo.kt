package zyxd.fish.live.mvp.bean

import com.squareup.moshi.Json

/** The user's daily sign: [a] days signed in a row, [b] signed today. */
data class DailySignInfo(
    @Json(name = "a")
    val a: Int = 0,
    @Json(name = "b")
    val b: Boolean = false,
)

/** Asks for the daily sign of user [a]; [b] is the scene (0 the page's first draw, 1 a refresh). */
data class DailySignReq(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: Int,
)
