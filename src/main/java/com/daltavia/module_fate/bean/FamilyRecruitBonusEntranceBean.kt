package com.daltavia.module_fate.bean

/** The family-recruit red-packet card: [number] packets waiting, shown when [isShow]. */
data class FamilyRecruitBonusEntranceBean(val number: Int? = null, val isShow: Boolean? = null)
