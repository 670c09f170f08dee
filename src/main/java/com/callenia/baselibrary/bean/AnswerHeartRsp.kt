/*
 * Moshi maps these fields from short JSON keys; only tips keeps its own name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AnswerHeartRsp(
    @Json(name = "a")
    val answer: String,
    @Json(name = "b")
    var status: String,
    @Json(name = "c")
    val interval: Long,
    @Json(name = "tips")
    val tips: String,
)
