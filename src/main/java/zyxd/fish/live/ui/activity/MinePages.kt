/*
 * Declares title-only pages reached from the Mine tab. Each class overrides just pageTitle of
 * TitlePageActivity, and RelationActivity picks its title from the intent that opened it.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.base.TitlePageActivity

// The pages the "Mine" tab opens whose own code is not in this app's slice.

/** Friends (type 1), followed (2) or followers (3). */
class RelationActivity : TitlePageActivity() {
    /**
     * This is a getter, so the title is worked out from the intent's "type" extra on every read
     * rather than once; a missing extra counts as 1.
     */
    override val pageTitle get() = when (intent.getIntExtra("type", 1)) {
        // Only 2 and 3 pick other titles. A value of 1, a missing extra, or any other value such
        // as 5 shows the friends title.
        2 -> "我的关注"
        3 -> "我的粉丝"
        else -> "我的好友"
    }
}

/**
 * These titles are fixed: unlike RelationActivity, these pages read nothing from their intent.
 */
class GuardActivity : TitlePageActivity() { override val pageTitle = "我的守护" }
class MyDynamicActivity : TitlePageActivity() { override val pageTitle = "我的动态" }
class MyIncomeActivity : TitlePageActivity() { override val pageTitle = "我的收益" }
class TaskActivity : TitlePageActivity() { override val pageTitle = "每日任务" }
class VipActivity : TitlePageActivity() { override val pageTitle = "VIP会员" }
class GoddessActivity : TitlePageActivity() { override val pageTitle = "女神认证" }
class MyDressActivity : TitlePageActivity() { override val pageTitle = "我的装扮" }
class VideoCoverActivity : TitlePageActivity() { override val pageTitle = "视频封面" }
class HelloActivity : TitlePageActivity() { override val pageTitle = "个性问候" }
class ReportActivity : TitlePageActivity() { override val pageTitle = "举报中心" }
class HelpActivity : TitlePageActivity() { override val pageTitle = "在线客服" }
class SettingActivity : TitlePageActivity() { override val pageTitle = "设置" }
class GoddessSubsidyCenterActivity : TitlePageActivity() { override val pageTitle = "女神补贴中心" }
class MyPropsActivity : TitlePageActivity() { override val pageTitle = "我的道具" }
class PersonHomeActivity : TitlePageActivity() { override val pageTitle = "我的主页" }
class EditInfoActivity : TitlePageActivity() { override val pageTitle = "编辑资料" }
class CharmLevelActivity : TitlePageActivity() { override val pageTitle = "魅力等级" }
class WealthLevelActivity : TitlePageActivity() { override val pageTitle = "财富等级" }
class FamilyActivity : TitlePageActivity() { override val pageTitle = "家族" }
class RewardActivity : TitlePageActivity() { override val pageTitle = "打赏" }
