package zyxd.fish.live.utils.log

import android.util.Log
import zyxd.fish.live.App
import java.io.File

/**
 * Prepares the folder the app's log files are written to.
 */
object XLogManager {
    var logDir: File? = null
        private set

    @JvmStatic
    fun initXLog() {
        logDir = File(App.context.filesDir, "xlog").apply { mkdirs() }
        Log.i("XLogManager", "log dir: $logDir")
    }
}
