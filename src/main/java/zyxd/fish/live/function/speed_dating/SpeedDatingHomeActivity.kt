package zyxd.fish.live.function.speed_dating

import com.callenia.baselibrary.base.TitlePageActivity

/** The speed-dating home page (a destination: it only opens and shows its title). */
class SpeedDatingHomeActivity : TitlePageActivity() {
    override val pageTitle = "速配"
}
