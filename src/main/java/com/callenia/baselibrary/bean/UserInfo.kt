package com.callenia.baselibrary.bean

/**
 * The user's own info, as the "Mine" page and the call screen read it (core/minePageInfo). The JSON
 * keys are the property names. Every field has a default, so the server may leave any out.
 */
data class UserInfo(
    // 昵称、头像、个性签名
    val a: String? = null,
    val b: String? = null,
    val c: String? = null,
    // 身份：VIP、SVIP、超管，r == 1 已认证，b1 显示认证图标
    val isVip: Boolean = false,
    val isSvip: Boolean = false,
    val isSuperUser: Boolean = false,
    val r: Int = 0,
    val b1: Boolean = false,
    // x 非空：资料审核中；r1：头像框名
    val x: String? = null,
    val r1: String? = null,
    // 魅力、财富等级（hide 非 0 时隐藏入口）
    val hideCharm: Int = 0,
    val hideWealth: Int = 0,
    val charmLev: Int = 0,
    val v: Int = 0,
    // 好友、关注、粉丝、守护人数
    val t: Int = 0,
    val h: Int = 0,
    val g: Int = 0,
    val guardNum: Int = 0,
    val q1: Int = 0,
    // 金币、收益
    val s: Long = 0,
    val income: Long = 0,
    // 打赏地址
    val l1: String = "",
    // 邀请、任务入口
    val inviteTag: Int = 0,
    val a1: String? = null,
    val f1: String? = null,
    val isShowTaskMenu: Boolean = false,
    val isHaveTaskReward: Boolean = false,
    val e1: String? = null,
    // 金币、充值、VIP 入口文字
    val i1: String = "",
    val j1: String? = null,
    val k1: String = "",
    val h1: String = "",
    val g1: String = "",
    val vipInOff: Int = 0,
    // 入口背景样式
    val t1: UserInfoItemStyle = UserInfoItemStyle(),
    // 视频封面、招呼语入口
    val videoCoverOff: Boolean = false,
    val helloContentOff: Boolean = false,
    val videoCoverTips: String? = null,
    val helloTips: String? = null,
    // 通话限制时长（秒）
    val limitSecond: Int = 0,
)

/** c: true draws the entries with bg_my_item, false with bg_my_item2. */
data class UserInfoItemStyle(
    val c: Boolean = false,
)
