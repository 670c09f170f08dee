package zyxd.fish.live.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast

/** Short toast over [activity] (nothing when it is finishing). */
fun showToast(context: Context, activity: Activity, msg: String) {
    if (activity.isFinishing) return
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
