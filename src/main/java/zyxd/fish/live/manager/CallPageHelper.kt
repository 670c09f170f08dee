package zyxd.fish.live.manager

import zyxd.fish.live.utils.showToast
import zyxd.fish.live.App

/** Notices of the call screen. */
class CallPageHelper {
    /** A warning from the server about this video call (for example a content violation). */
    fun remindWarringOnVideo(warring: String?) {
        if (!warring.isNullOrEmpty()) showToast(App.context, warring)
    }
}
