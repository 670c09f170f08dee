package com.callenia.baselibrary.bean

/**
 * The signed-in user's own page info (the "Mine" tab and the call pages). Field names are the
 * server's keys.
 */
data class UserInfo(
    val isVip: Boolean = false,
    val isSvip: Boolean = false,
    val isSuperUser: Boolean = false,
    /** 1 = real-person verified. */
    val r: Int = 0,
    val hideCharm: Int = 0,
    val hideWealth: Int = 0,
    val charmLev: Int = 0,
    /** Wealth level. */
    val v: Int = 0,
    /** Friends, followed, followers. */
    val t: Int = 0,
    val h: Int = 0,
    val g: Int = 0,
    val guardNum: Int = 0,
    val q1: Int = 0,
    /** Coins. */
    val s: Long = 0,
    /** Diamonds earned. */
    val income: Long = 0,
    /** Cover image name. */
    val r1: String? = null,
    /** Signature. */
    val x: String? = null,
    /** Has a gift bag to open. */
    val b1: Boolean = false,
    val inviteTag: Int = 0,
    val a1: String? = null,
    val isShowTaskMenu: Boolean = false,
    val isHaveTaskReward: Boolean = false,
    val e1: String? = null,
    val f1: String? = null,
    val j1: String? = null,
    val k1: String? = null,
    val h1: String = "",
    val i1: String = "",
    val g1: String = "",
    val vipInOff: Int = 0,
    /** Goddess entry state. */
    val t1: UserGoddessInfo = UserGoddessInfo(),
    /** Reward page address. */
    val l1: String = "",
    val videoCoverOff: Boolean = false,
    val helloContentOff: Boolean = false,
    val videoCoverTips: String? = null,
    val helloTips: String? = null,
    /** Seconds a female user must talk before the call end page shows. */
    val limitSecond: Int = 0,
)

/** [c]: the user is a goddess. */
data class UserGoddessInfo(val c: Boolean = false)
