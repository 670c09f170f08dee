/*
 * Shows a full-screen dialog that loads a web page into a ComWebView and handles JS bridge actions
 * such as showing loading, closing and running script callbacks. newInstance stores the URL and
 * source in the arguments. initView reads them, wires the WebView to the shared JS interface, then
 * chooses between a plain load and the game path. For game URLs, loadGameUrl prefers a local HTTP
 * server over downloaded files and otherwise loads the online URL, registering a download-finished
 * callback on OfflineH5Manager that can switch to the local copy later. onDestroyView undoes that
 * shared state: it stops the server, clears the callback and detaches this dialog from the JS
 * interface.
 */
package com.callenia.baselibrary.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import com.callenia.baselibrary.R
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.manager.WebViewInitHelper
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.web.game.LocalHttpServer
import com.callenia.baselibrary.web.game.OfflineH5Manager
import com.callenia.baselibrary.web.game.PackageInstallHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import java.io.File

class CommonWebDialog : BaseDialogFragment(),CallbackWebAction {

    companion object {
        private const val KEY_JUMP_URL = "jump_url"
        private const val KEY_OPEN_SOURCE = "open_source"

        /**
         * The URL and source travel in the arguments Bundle so they survive fragment recreation;
         * the returned dialog is cancelable with a 0.5 dim.
         */
        fun newInstance(jumpUrl: String, source: String): CommonWebDialog {
            val dialog = CommonWebDialog()
            val args = Bundle().apply {
                putString(KEY_JUMP_URL, jumpUrl)
                putString(KEY_OPEN_SOURCE, source)
            }
            dialog.arguments = args
            dialog.setConfig(ConfigStyle.BOTTOM.apply {
                isCancelable = true
                dimAmount = 0.5f
            })
            return dialog
        }
    }

    private val dialogWidth: Int = WindowManager.LayoutParams.MATCH_PARENT
    private val dialogHeight: Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Empty strings are the defaults kept when an argument is missing; mJumpUrl is read again in
     * onStart to decide keyboard handling.
     */
    private var mSource = ""
    private var mJumpUrl = ""

    private val TAG = "CommonWebDialog"

    override fun getDialogWidth(): Int = dialogWidth

    override fun getDialogHeight(): Int = dialogHeight

    override fun lazyLoad() {
    }

    override fun onCreateContentView(): Any? {
        return R.layout.dialog_common_web
    }

    override fun initData() {
    }

    /**
     * initArgs must run first, because applyGameWebViewConfigIfNeed, the game check below and
     * onStart all branch on mJumpUrl. An empty URL never takes the game path and is passed to
     * loadWebUrl as is.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initWebView()
        applyGameWebViewConfigIfNeed()

        // 检查是否为游戏资源，如果是则尝试加载本地包
        if (!TextUtils.isEmpty(mJumpUrl) && PackageInstallHelper.isGameUrl(mJumpUrl)) {
            loadGameUrl(view)
        } else {
            // 非游戏资源，直接加载
            view.findViewById<com.callenia.baselibrary.web.ComWebView>(R.id.webView).loadWebUrl(mJumpUrl)
        }
    }

    /**
     * 加载游戏资源
     * 1. 检查资源是否全部下载完成
     * 2. 已下载完成：启动本地服务器，加载 localhost URL
     * 3. 未下载完成：先加载线上地址，等进度完成后再切换
     */
    private fun loadGameUrl(view: View) {
        val webView = view.findViewById<com.callenia.baselibrary.web.ComWebView>(R.id.webView)
        val onlineUrl = mJumpUrl

        // 初始化 WebView 缓存配置
        WebViewInitHelper().initSettingCache(webView, onlineUrl, true)

        // 启用游戏离线资源加载功能
        WebViewInitHelper().enableGameOfflineSupport(webView)

        // 设置 WebView 焦点
        webView.isFocusable = true
        webView.isFocusableInTouchMode = true

        // 检查所有资源是否已全部下载完成
        if (OfflineH5Manager.isAllResourcesDownloaded()) {
            // Offline mode needs both the all-downloaded flag and an index.html in the local
            // directory; if either is missing, the online URL is loaded instead.
            val localResDir = PackageInstallHelper.getLocalRes()
            if (File(localResDir, "index.html").exists()) {
                // 启动本地 HTTP 服务器
                // Any port of 0 or below is treated as a failed start and falls back to the online
                // URL.
                val port = LocalHttpServer.start(0, localResDir)
                if (port > 0) {
                    // If getServerUrl returns a base address B and the channel value is C, the
                    // page loaded is B/index.html?channel=C.
                    val localUrl = "${LocalHttpServer.getServerUrl()}/index.html?channel=${PackageInstallHelper.getJgChannelValue()}"
                    // The URL goes to the analytics hook and to the WebView itself, the same
                    // pairing used in loadOnlineGameUrl.
                    JSHookAop.loadUrl(webView, localUrl)
                    webView.loadUrl(localUrl)
                    log("所有资源已下载完成，加载本地离线包（localhost）: $localUrl")
                } else {
                    // 服务器启动失败，使用线上地址
                    loadOnlineGameUrl(webView, onlineUrl, "服务器启动失败，加载线上")
                }
            } else {
                // 本地包不存在，使用线上地址
                loadOnlineGameUrl(webView, onlineUrl, "离线包文件不存在，加载线上")
            }
        } else {
            // 所有资源未全部下载完成，先加载线上地址
            log("资源未全部下载完成，先加载线上地址: $onlineUrl")
            // The online page is shown at once while downloads continue. onFinishTask is a single
            // slot on a shared manager, so registering here replaces any earlier listener, and
            // onDestroyView sets it back to null.
            loadOnlineGameUrl(webView, onlineUrl, "资源未全部下载完成，加载线上")
            // 同时注册监听，下载任务成功完成后切换到离线包
            OfflineH5Manager.onFinishTask = setOnFinishTask@{ success ->
                if (success) {
                    // 检查对话框是否还存在
                    val currentWebView = view.findViewById<com.callenia.baselibrary.web.ComWebView>(R.id.webView)
                    // A missing WebView is taken to mean the dialog's view is gone, so no server
                    // is started.
                    if (currentWebView == null) {
                        log("对话框已销毁，不执行离线包切换", false)
                        return@setOnFinishTask
                    }

                    // 任务完成时，检查是否所有资源都下载完成
                    if (OfflineH5Manager.isAllResourcesDownloaded()) {
                        log("资源下载完成，切换到离线包")
                        val localResDir = PackageInstallHelper.getLocalRes()
                        if (File(localResDir, "index.html").exists()) {
                            // If the server does not start or index.html is missing here, nothing
                            // more happens and the online page already shown stays in place.
                            val port = LocalHttpServer.start(0, localResDir)
                            if (port > 0) {
                                val localUrl = "${LocalHttpServer.getServerUrl()}/index.html?channel=${PackageInstallHelper.getJgChannelValue()}"
                                // The server is started on whatever thread runs the callback, but
                                // the load is posted to the view so it runs on the UI thread. The
                                // WebView is looked up again in case the view changed before the
                                // post ran.
                                view.post {
                                    val currentWebView = view.findViewById<com.callenia.baselibrary.web.ComWebView>(R.id.webView)
                                    if (currentWebView != null) {
                                        JSHookAop.loadUrl(currentWebView, localUrl)
                                        currentWebView.loadUrl(localUrl)
                                        log("资源下载完成，切换到本地离线包: $localUrl")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载线上游戏地址
     */
    private fun loadOnlineGameUrl(webView: com.callenia.baselibrary.web.ComWebView, gameUrl: String?, logPrefix: String = "加载线上") {
        // A null URL loads nothing and logs nothing; an empty string would still be passed to both
        // loaders.
        if (gameUrl != null) {
            JSHookAop.loadUrl(webView, gameUrl)
            webView.loadUrl(gameUrl)
            log("$logPrefix: $gameUrl")
        }
    }

    private fun initArgs() {
        // With no arguments, or with a key missing, the field keeps its current value instead of
        // becoming null.
        arguments?.let { bundle ->
            mSource = bundle.getString(KEY_OPEN_SOURCE) ?: mSource
            mJumpUrl = bundle.getString(KEY_JUMP_URL) ?: mJumpUrl
        }
    }

    private fun initWebView() {
        view?.findViewById<com.callenia.baselibrary.web.ComWebView>(R.id.webView)?.setBackgroundColor(android.graphics.Color.TRANSPARENT)

        val jsManager = ZyBaseAgent.appCommonJSFace
        // The UI proxy is set only when the shared JS face implements IJsFace, but setWebProxy is
        // given the object either way.
        if(jsManager is IJsFace)
            jsManager.setWebUiActionProxy(this)

        view?.findViewById<com.callenia.baselibrary.web.ComWebView>(R.id.webView)
            ?.setWebProxy(jsManager, this)
    }


    override fun handleBackAction() {
    }

    /**
     * Clearing onFinishTask means a later download completion no longer starts the server or
     * touches this view. The JS face proxy is then reset to null so it stops pointing at this
     * dialog.
     */
    override fun onDestroyView() {
        // 停止本地 HTTP 服务器
        LocalHttpServer.stop()
        // 清除离线资源下载完成回调
        OfflineH5Manager.onFinishTask = null
        super.onDestroyView()
        val jsManager = ZyBaseAgent.appCommonJSFace
        if(jsManager is IJsFace)
            jsManager.setWebUiActionProxy(null)
    }

    override fun showLoading() {
        activity?.let {
            MyLoadViewManager.show(it)
        }
    }

    /**
     * Completion is logged at error level when logging is on, and it is not reported to the game
     * log center.
     */
    override fun hideLoading() {
        MyLoadViewManager.close()
        log("页面加载完成", isGameLog = false)
    }

    override fun updateTitle(title: String) {
    }

    /**
     * Lets the page's JS bridge close the dialog.
     */
    override fun closePage() {
        dismiss()
    }

    fun refreshPage() {
    }

    override fun invokeJsFun(jsFun: String) {
        // Once the view is destroyed, this does nothing.
        val webView = view?.findViewById<com.callenia.baselibrary.web.ComWebView>(R.id.webView) ?: return
        // For example, "javascript:onPay(1)" becomes "onPay(1)" and is evaluated with no result
        // callback. The check ignores case, so "JavaScript:" also matches. Any other string is
        // treated as a URL and loaded.
        if (jsFun.startsWith("javascript:", ignoreCase = true)) {
            val script = jsFun.substring("javascript:".length)
            webView.evaluateJavascript(script, null)
            log("执行 JS 回调: $script")
        } else {
            webView.loadWebUrl(jsFun)
        }
    }

    /**
     * resultCallback may be null. If the view is gone, nothing runs and the callback never fires.
     */
    fun evaluateJsFun(script: String, resultCallback: ValueCallback<String>?) {
        view?.findViewById<com.callenia.baselibrary.web.ComWebView>(R.id.webView)?.evaluateJavascript(script, resultCallback)
    }

    /**
     * 记录日志
     * @param msg 日志内容
     * @param isDebug 是否使用 LogUtil.d
     * @param isGameLog 是否需要同步到游戏日志上报中心
     */
    private fun log(msg: String, isDebug: Boolean = true, isGameLog: Boolean = true) {
        // isOpenLog gates only local logcat output. Reporting below depends on isGameLog alone, so
        // messages are still reported with logging off.
        if (ConfigValue.isOpenLog) {
            if (isDebug) {
                LogUtil.d(TAG, msg)
            } else {
                LogUtil.e(TAG, msg)
            }
        }
        if (isGameLog) {
            LogUtil.reportLog("offline===>$TAG", msg)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog starts, so the focus flags and input mode are
        // reapplied each time.
        dialog?.window?.let { window ->
            // 清除不可获取焦点标志，确保软键盘能正常弹出
            window.clearFlags(
                android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            // Only game URLs get ADJUST_RESIZE, so the window is resized to fit above the soft
            // keyboard.
            if (!android.text.TextUtils.isEmpty(mJumpUrl) && PackageInstallHelper.isGameUrl(mJumpUrl)) {
                // 游戏资源：软键盘弹出时调整窗口大小
                window.setSoftInputMode(
                    android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun applyGameWebViewConfigIfNeed() {
        val webView = view?.findViewById<com.callenia.baselibrary.web.ComWebView>(R.id.webView)
        if (!android.text.TextUtils.isEmpty(mJumpUrl) && PackageInstallHelper.isGameUrl(mJumpUrl) && webView != null) {
            webView.isFocusable = true
            webView.isFocusableInTouchMode = true
            webView.requestFocus()
            // On each ACTION_DOWN the view asks for focus again, matching the keyboard handling in
            // onStart. Returning false leaves the event for the WebView to handle as usual.
            webView.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v.requestFocus()
                    v.requestFocusFromTouch()
                }
                false
            }
        }
    }
}
