package com.daltavia.module_fate.bean

/** A tab (or top-menu entry) of the fate home page. */
data class FateHomePageTabBean(val tabId: Int = 0, val tabName: String = "")
