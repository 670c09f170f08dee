package com.callenia.baselibrary.web.game

/** 离线包配置（channelConfig.json）：版本号与主包、分包列表 */
data class OfflineInfoEntity(
    val name: String? = null,
    val version: String? = null,
    val bundles: List<BundleInfo>? = null
)
