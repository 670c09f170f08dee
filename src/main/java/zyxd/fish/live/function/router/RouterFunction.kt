/*
 * Opens the app's pages from the application context, so callers need no Activity at hand.
 */
package zyxd.fish.live.function.router

import android.content.Intent
import com.callenia.baselibrary.utils.ZyBaseAgent
import zyxd.fish.live.function.speed_dating.SpeedDatingHomeActivity

/** Opens the app's function pages. */
object RouterFunction {

    fun launchSpeedDatingHomeActivity(source: String) {
        val context = ZyBaseAgent.getApplication()
        // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-activity context; "source"
        // carries the caller's tag to the page.
        val intent = Intent(context, SpeedDatingHomeActivity::class.java)
            .putExtra("source", source)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
