package com.callenia.baselibrary.bean

/** One picture of a user's media: [type] 3 is a video cover, 2 a photo. */
data class DynamicInfo(val type: Int, val url: String)
