package zyxd.fish.live.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import zyxd.fish.live.ui.activity.EditInfoActivity

/** Navigation to the app's pages ("go to"). Each page's helper adds its own entry. */
object MFGT {
    /** The profile editor; [flag] is handed to it as the extra "flag". */
    fun gotoEditActivity(activity: FragmentActivity?, flag: Boolean) {
        activity?.startActivity(Intent(activity, EditInfoActivity::class.java).putExtra("flag", flag))
    }
}
