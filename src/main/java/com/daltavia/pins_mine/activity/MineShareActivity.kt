package com.daltavia.pins_mine.activity

import com.callenia.baselibrary.base.TitlePageActivity

/**
 * Reached through its router path; shows its title.
 */
class MineShareActivity : TitlePageActivity() {
    override val pageTitle = "分享"
}
