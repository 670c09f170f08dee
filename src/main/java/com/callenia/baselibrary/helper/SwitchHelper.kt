/*
 * Holds feature switches and server-sent addresses in one object. The three address properties
 * read and write MMKV on every access, so they persist across launches, while the switches are
 * plain volatile fields that start from their defaults in each process.
 */
package com.callenia.baselibrary.helper

import com.callenia.baselibrary.utils.MMKVCommonUtils

/**
 * 功能开关与下发的地址。地址是保存在 MMKV 里的设置（启动或配置下发时写入），开关留在内存里。
 */
object SwitchHelper {
    /**
     * Storage keys; each property saves null as an empty string and reads an empty string back as
     * null, so setting "" and setting null look the same.
     */
    private const val KEY_GAME_OFFLINE_URL = "switch_game_offline_url"
    private const val KEY_GAME_URL = "switch_game_url"
    private const val KEY_GAME_CUSTOM_URL = "switch_game_custom_url"

    /** H5 游戏（离线包）是否开启 */
    @Volatile
    var isH5GameOpen: Boolean = true

    /** 是否使用测试环境的离线包配置 */
    @Volatile
    var isTestUrl: Boolean = false

    /** 为 0 时即使版本一致也重新下载离线包 */
    @Volatile
    var isResetOfflineH5: Int = 1

    /** 离线包配置文件（channelConfig.json）地址 */
    var gameOfflineUrl: String?
        get() = MMKVCommonUtils.getString(KEY_GAME_OFFLINE_URL, "").ifEmpty { null }
        set(value) = MMKVCommonUtils.putString(KEY_GAME_OFFLINE_URL, value ?: "")

    /** 线上游戏地址 */
    var gameUrl: String?
        get() = MMKVCommonUtils.getString(KEY_GAME_URL, "").ifEmpty { null }
        set(value) = MMKVCommonUtils.putString(KEY_GAME_URL, value ?: "")

    /** 离线包安装后的游戏入口地址 */
    var gameCustomUrl: String?
        get() = MMKVCommonUtils.getString(KEY_GAME_CUSTOM_URL, "").ifEmpty { null }
        set(value) = MMKVCommonUtils.putString(KEY_GAME_CUSTOM_URL, value ?: "")
}
