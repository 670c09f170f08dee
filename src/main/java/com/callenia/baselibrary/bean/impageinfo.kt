package com.callenia.baselibrary.bean

/**
 * A user's page as the call and chat pages show it (core/imPageInfo). The JSON keys are the
 * property names; every field has a default, so the server may leave any out.
 */
data class impageinfo(
    // 昵称、头像、性别（0 女 1 男）、所在地
    val tName: String = "",
    val z: String = "",
    val h: Int = 0,
    val l: String = "",
    // 语音、视频通话价格（金币/分钟）
    val d: Long = 0,
    val e: Long = 0,
    // 通话页显示的开场消息与风险提示
    val p: String? = null,
    val riskTip: String? = null,
    // 是否混流、通话上报间隔（秒）、是否禁止送礼、付费方
    val mixedFlow: Boolean = false,
    val callReportTime: Int = 40,
    val isPayWarn: Boolean = false,
    val payUserId: Long = 0,
)
