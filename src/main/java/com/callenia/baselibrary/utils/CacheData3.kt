package com.callenia.baselibrary.utils

/** Settings kept across launches, in the app's settings store (SpUtils). */
object CacheData3 {
    private const val REQUEST_DOMAIN = "request_domain"
    private const val DAILY_BOY_HELLO = "daily_boy_hello"

    /** The base URL of the backend every request goes to; "" until it is set. */
    fun getRequestDomain(): String = SpUtils.getString(REQUEST_DOMAIN, "")

    fun setRequestDomain(domain: String) = SpUtils.putString(REQUEST_DOMAIN, domain)

    /** The daily greeting text for male users; App clears it at each start. */
    fun setDailyBoyHello(hello: String) = SpUtils.putString(DAILY_BOY_HELLO, hello)
}
