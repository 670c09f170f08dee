package com.callenia.baselibrary.manager

/**
 * The anti-fraud check of video calls. This build has no such check: a call carries no stamp, so
 * the server does not ask for one.
 */
object YiDunHelper {
    @JvmStatic
    fun getVideoCall(): Int = 0

    @JvmStatic
    fun resetVideoCall() {
    }
}
