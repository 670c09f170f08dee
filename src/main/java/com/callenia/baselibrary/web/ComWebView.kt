/*
 * Wraps WebView for the app's web pages: setWebProxy turns on JavaScript, exposes an optional
 * bridge object under JS_NAME and hooks page-finished to the action's hideLoading. loadWebUrl
 * passes each url to the JSHookAop hook before loading it.
 */
package com.callenia.baselibrary.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

/** 应用内网页：注入 JS 桥，页面加载完成时通知页面收起加载框 */
class ComWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    companion object {
        /** 网页里 JS 桥对象的名字 */
        const val JS_NAME = "android"
    }

    fun loadWebUrl(url: String) {
        JSHookAop.loadUrl(this, url)
        loadUrl(url)
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface")
    fun setWebProxy(jsFace: Any?, action: CallbackWebAction) {
        settings.javaScriptEnabled = true
        if (jsFace != null) addJavascriptInterface(jsFace, JS_NAME)
        // Each call replaces the previous client, so only the latest action is told when a page
        // finishes.
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                action.hideLoading()
            }
        }
    }
}
