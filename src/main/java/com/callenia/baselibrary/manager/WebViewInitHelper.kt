/*
 * Configures a ComWebView's settings: initSettingCache turns on scripts and storage and picks the
 * cache mode, and enableGameOfflineSupport allows mixed content and media autoplay for game pages;
 * the two calls set different settings, so their order does not matter.
 */
package com.callenia.baselibrary.manager

import android.webkit.WebSettings
import com.callenia.baselibrary.web.ComWebView

/** 网页设置：脚本、存储与缓存，游戏页的离线包加载 */
class WebViewInitHelper {

    /** 打开脚本与本地存储；游戏页按缓存头使用缓存，其他页面不读缓存 */
    @Suppress("UNUSED_PARAMETER")
    fun initSettingCache(webView: ComWebView, url: String, isGame: Boolean) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = if (isGame) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
        }
    }

    /** 离线包从本机 http 服务加载：允许其中引用线上 https 资源，音频无需手势即可播放 */
    fun enableGameOfflineSupport(webView: ComWebView) {
        webView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            mediaPlaybackRequiresUserGesture = false
        }
    }
}
