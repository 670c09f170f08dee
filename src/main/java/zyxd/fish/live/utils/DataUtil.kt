package zyxd.fish.live.utils

import android.content.Context
import com.callenia.baselibrary.utils.CacheData3

/** Where the app's files (videos, gift art) are served from: the request domain setting. */
object DataUtil {
    @JvmStatic
    fun getSourceDomain(context: Context): String = CacheData3.getRequestDomain()
}
