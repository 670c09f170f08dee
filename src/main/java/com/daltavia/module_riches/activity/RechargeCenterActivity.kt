package com.daltavia.module_riches.activity

import com.callenia.baselibrary.base.TitlePageActivity

/**
 * Reached through its router path; shows its title.
 */
class RechargeCenterActivity : TitlePageActivity() {
    override val pageTitle = "充值中心"
}
