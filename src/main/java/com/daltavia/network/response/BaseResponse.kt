package com.daltavia.network.response

import com.squareup.moshi.Json

/**
 * The envelope of every answer from the backend: code 0 is success and carries [data];
 * any other code is an error described by [msg].
 */
data class BaseResponse<T>(
    @Json(name = "code")
    val code: Int,
    @Json(name = "msg")
    val msg: String? = null,
    @Json(name = "data")
    val data: T? = null,
)
