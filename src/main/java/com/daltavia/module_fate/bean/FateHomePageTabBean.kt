package com.daltavia.module_fate.bean

/**
 * A tab (or top-menu entry) of the fate home page. A menu entry also has its icon and where a tap
 * goes ([jumpUrl], [jumpType], [newJumpUrl]); its title is [tabName].
 */
data class FateHomePageTabBean(
    val tabId: Int = 0,
    val tabName: String = "",
    val icon: String? = null,
    val jumpUrl: String = "",
    val jumpType: Int = 0,
    val newJumpUrl: String = "",
)
