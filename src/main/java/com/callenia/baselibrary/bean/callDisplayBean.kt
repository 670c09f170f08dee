package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** How to show an incoming call: a == 1 shows the answer dialog, anything else the answer page. */
data class callDisplayBean(
    @Json(name = "a")
    val a: Int,
)
