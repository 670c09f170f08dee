package com.callenia.baselibrary.utils

/** Server clock: local time corrected by the offset kept under [SpKey.KEY_SERVER_TIME_INTERVAL]. */
object ServerTimeUtil {
    var userId = 0L
        private set

    /** Binds the clock to the signed-in user. */
    fun init(userId: Long) {
        this.userId = userId
    }

    /** Current server time in ms. */
    fun now(): Long = System.currentTimeMillis() + SpUtils2.getLong(SpKey.KEY_SERVER_TIME_INTERVAL, 0)
}
