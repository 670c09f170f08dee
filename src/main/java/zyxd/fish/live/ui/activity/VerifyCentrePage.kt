package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.base.TitlePageActivity

/**
 * The verification centre, opened from the charge settings page; shows its title.
 */
class VerifyCentrePage : TitlePageActivity() {
    override val pageTitle = "认证中心"
}
