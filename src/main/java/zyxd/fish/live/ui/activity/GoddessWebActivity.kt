package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.base.TitlePageActivity

/**
 * The goddess page (a web page), opened from the charge settings page; shows its title.
 */
class GoddessWebActivity : TitlePageActivity() {
    override val pageTitle = "成为女神"
}
