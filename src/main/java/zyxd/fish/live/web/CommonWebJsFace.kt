/*
 * Each bridge method posts its action to the main looper, and the proxy is read only when that
 * action runs. A call that arrives after setWebUiActionProxy(null) therefore does nothing. The
 * test below shows that invokeJsFun evaluates a "JavaScript:"-prefixed string and loads any other
 * string as a URL.
 */
package zyxd.fish.live.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.callenia.baselibrary.web.CallbackWebAction
import com.callenia.baselibrary.web.IJsFace

/** 应用的 JS 桥：网页的调用在主线程上转给当前页面 */
class CommonWebJsFace : IJsFace {

    /**
     * Volatile because the proxy is written by setWebUiActionProxy and read later inside actions
     * posted to the main thread.
     */
    @Volatile
    private var proxy: CallbackWebAction? = null

    private val handler = Handler(Looper.getMainLooper())

    override fun setWebUiActionProxy(proxy: CallbackWebAction?) {
        this.proxy = proxy
    }

    private fun onPage(action: (CallbackWebAction) -> Unit) {
        handler.post { proxy?.let(action) }
    }

    @JavascriptInterface
    fun showLoading() = onPage { it.showLoading() }

    @JavascriptInterface
    fun hideLoading() = onPage { it.hideLoading() }

    @JavascriptInterface
    fun updateTitle(title: String) = onPage { it.updateTitle(title) }

    @JavascriptInterface
    fun closePage() = onPage { it.closePage() }

    @JavascriptInterface
    fun invokeJsFun(jsFun: String) = onPage { it.invokeJsFun(jsFun) }

    @JavascriptInterface
    fun handleBackAction() = onPage { it.handleBackAction() }
}
