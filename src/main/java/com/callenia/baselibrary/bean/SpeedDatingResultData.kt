package com.callenia.baselibrary.bean

/** The user a speed-dating girl calls, and the kind of match (extra type 7 or 8); read with Gson. */
data class SpeedDatingResultData(val userId: Long, val type: Int)
