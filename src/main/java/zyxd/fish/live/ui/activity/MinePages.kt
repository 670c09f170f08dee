package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The pages the "Mine" tab opens whose own code is not in this app's slice: each shows its title.
 */
abstract class MinePageActivity : AppCompatActivity() {
    abstract val pageTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = pageTitle
        setContentView(TextView(this).apply { text = pageTitle })
    }
}

/** Friends (type 1), followed (2) or followers (3). */
class RelationActivity : MinePageActivity() {
    override val pageTitle get() = when (intent.getIntExtra("type", 1)) {
        2 -> "我的关注"
        3 -> "我的粉丝"
        else -> "我的好友"
    }
}

class GuardActivity : MinePageActivity() { override val pageTitle = "我的守护" }
class MyDynamicActivity : MinePageActivity() { override val pageTitle = "我的动态" }
class MyIncomeActivity : MinePageActivity() { override val pageTitle = "我的收益" }
class TaskActivity : MinePageActivity() { override val pageTitle = "每日任务" }
class VipActivity : MinePageActivity() { override val pageTitle = "VIP会员" }
class GoddessActivity : MinePageActivity() { override val pageTitle = "女神认证" }
class MyDressActivity : MinePageActivity() { override val pageTitle = "我的装扮" }
class VideoCoverActivity : MinePageActivity() { override val pageTitle = "视频封面" }
class HelloActivity : MinePageActivity() { override val pageTitle = "个性问候" }
class ReportActivity : MinePageActivity() { override val pageTitle = "举报中心" }
class HelpActivity : MinePageActivity() { override val pageTitle = "在线客服" }
class SettingActivity : MinePageActivity() { override val pageTitle = "设置" }
class GoddessSubsidyCenterActivity : MinePageActivity() { override val pageTitle = "女神补贴中心" }
class MyPropsActivity : MinePageActivity() { override val pageTitle = "我的道具" }
class PersonHomeActivity : MinePageActivity() { override val pageTitle = "我的主页" }
class EditInfoActivity : MinePageActivity() { override val pageTitle = "编辑资料" }
class CharmLevelActivity : MinePageActivity() { override val pageTitle = "魅力等级" }
class WealthLevelActivity : MinePageActivity() { override val pageTitle = "财富等级" }
class FamilyActivity : MinePageActivity() { override val pageTitle = "家族" }
class RewardActivity : MinePageActivity() { override val pageTitle = "打赏" }
