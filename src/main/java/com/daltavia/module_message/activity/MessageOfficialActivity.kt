package com.daltavia.module_message.activity

import com.callenia.baselibrary.base.TitlePageActivity

/**
 * Reached through its router path; shows its title.
 */
class MessageOfficialActivity : TitlePageActivity() {
    override val pageTitle = "官方消息"
}
