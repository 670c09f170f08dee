/*
 * Reads the signed-in account's id and sex from CacheData on each call.
 */
package com.daltavia.pins_account.helper

import com.callenia.baselibrary.utils.CacheData

/** The signed-in account. */
object AppAccountHelper {
    fun getUserId(): Long = CacheData.mUserId

    /** 0 = female, 1 = male. */
    val userSex: Int
        get() = CacheData.mSex
}
