/*
 * getGson returns the same Gson instance, created once on first use.
 */
package com.callenia.baselibrary.utils

import com.google.gson.Gson

/** One shared Gson. */
object GsonHelper {
    private val gson = Gson()

    fun getGson(): Gson = gson
}
