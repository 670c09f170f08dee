package zyxd.fish.live.manager

import android.content.Context

/** The player's source for a video URL: this build plays from the server directly. */
object MyVideoManager {
    class Proxy {
        fun getProxyUrl(url: String): String = url
    }

    private val proxy = Proxy()

    @JvmStatic
    fun getProxy(context: Context): Proxy? = proxy
}
