package com.callenia.baselibrary.utils

import com.tencent.mmkv.MMKV

/** Values in the app's default MMKV store (keys in [MMKVCommonKey]). */
object MMKVCommonUtils {
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun getString(key: String, default: String): String = mmkv.decodeString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = mmkv.decodeBool(key, default)
}
