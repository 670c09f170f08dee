package com.callenia.baselibrary.web

/** 网页经 JS 桥要求原生页面做的界面动作 */
interface CallbackWebAction {
    fun showLoading()

    fun hideLoading()

    fun updateTitle(title: String)

    fun closePage()

    /** 以 "javascript:" 开头时执行这段脚本，否则作为地址加载 */
    fun invokeJsFun(jsFun: String)

    fun handleBackAction()
}
