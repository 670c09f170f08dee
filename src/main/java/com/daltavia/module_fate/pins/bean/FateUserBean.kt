package com.daltavia.module_fate.pins.bean

import com.callenia.baselibrary.bean.DynamicInfo

/** One user of the fate list. */
data class FateUserBean(
    val userId: Long = 0,
    val userAvatar: String = "",
    val userSex: Int = 0,
    val userName: String? = null,
    val isSVip: Boolean = false,
    val isVip: Boolean = false,
    val onlineStr: String = "",
    val locationBoy: String? = null,
    val userAge: Int = 0,
    val height: Int = 0,
    val job: String? = null,
    val isCertification: Int = 0,
    val isNewComer: Boolean = false,
    /** true: not greeted yet (accost button), false: private chat. */
    val accost: Boolean = false,
    val videoCoverThumb: String = "",
    val dynamicList: List<DynamicInfo> = emptyList(),
    val photoList: List<String> = emptyList(),
    val signature: String? = null,
)
