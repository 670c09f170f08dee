package zyxd.fish.live.utils

import android.app.Activity
import com.callenia.baselibrary.widget.RewardLayout

/** The call screen's gift banners and its call-time format. */
class GiftUtil {
    private var rewardLayout: RewardLayout? = null
    private var activity: Activity? = null

    fun initGiftListener(layout: RewardLayout, activity: Activity) {
        rewardLayout = layout
        this.activity = activity
    }

    /** Drops the page's banners and lets go of the page. */
    fun clearContext() {
        rewardLayout?.onDestroy()
        rewardLayout = null
        activity = null
    }

    /** 65 -> "01:05", 3725 -> "01:02:05". */
    fun formatTime(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }
}
