package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.base.TitlePageActivity

/**
 * The end-of-call page, opened by MFGT.gotoVideoEndAt with the call's room ids; shows its title.
 */
class VideoEndActivity : TitlePageActivity() {
    override val pageTitle = "通话结束"
}
