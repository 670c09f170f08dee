package com.daltavia.pins_common.manager

/**
 * App-wide configuration pushed at start-up. The base HTTP URL is the request domain that every
 * Retrofit service is built on (see RetrofitHelper).
 */
object GlobalAppConfigManager {
    var baseHttpUrl: String = ""
        private set

    fun updateBaseHttpUrl(url: String) {
        baseHttpUrl = url
    }
}
