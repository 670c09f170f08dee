package com.callenia.baselibrary.web.game

/** 离线包中的一个包：name 为 "mainBundle" 时是主包；path 是分包在主包根目录下的相对目录 */
data class BundleInfo(
    val name: String = "",
    val md5: String = "",
    val url: String = "",
    val path: String = ""
)
