package zyxd.fish.live

import android.os.Looper
import backend.Backend
import com.callenia.baselibrary.utils.CacheData3
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import org.robolectric.Shadows.shadowOf

/** The backend replacement on a free port of this machine, with the app's request domain pointed at it. */
fun startBackend(): Backend = Backend(0).also {
    CacheData3.setRequestDomain(it.url())
    GlobalAppConfigManager.updateBaseHttpUrl(CacheData3.getRequestDomain())
}

/** Runs the main looper until [done] holds, for at most 5 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
