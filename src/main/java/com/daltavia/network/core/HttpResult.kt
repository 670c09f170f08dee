package com.daltavia.network.core

/**
 * The state of a request as a view model keeps it: still loading, answered with data, or failed
 * with the backend's error code and message.
 */
sealed class HttpResult<out T> {
    class Loading<T> : HttpResult<T>()
    data class Success<T>(val data: T?) : HttpResult<T>()
    data class Failure(val code: Int, val msg: String?) : HttpResult<Nothing>()
}
