package com.callenia.baselibrary.web

/** 注入网页的 JS 对象：把网页的调用转给当前显示的页面 */
interface IJsFace {
    fun setWebUiActionProxy(proxy: CallbackWebAction?)
}
