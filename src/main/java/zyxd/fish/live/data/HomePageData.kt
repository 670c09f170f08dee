package zyxd.fish.live.data

import zyxd.fish.live.mvp.bean.DailySignInfo

/** Data the home pages share. */
object HomePageData {
    /** The daily sign, once the backend has given it. */
    var dailySign: DailySign? = null
}

/** The daily sign's state and the manager that tells the pages when it changes. */
class DailySign(var info: DailySignInfo) {
    val dailySignManager = DailySignManager()
}

class DailySignManager {
    /**
     * Told the scene of a sign change (1: signed, so the sign block reloads). The sign itself is
     * done on a page outside this app's slice, which calls it.
     */
    private var callback: ((Int) -> Unit)? = null

    fun setDailyCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }
}
