package zyxd.fish.live.manager

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.hntl.tl.R
import com.therouter.TheRouter
import com.youth.banner.Banner
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.DailySign
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre
import zyxd.fish.live.request.RequestPersonHome
import zyxd.fish.live.ui.activity.CharmLevelActivity
import zyxd.fish.live.ui.activity.FamilyActivity
import zyxd.fish.live.ui.activity.GoddessActivity
import zyxd.fish.live.ui.activity.GoddessSubsidyCenterActivity
import zyxd.fish.live.ui.activity.GuardActivity
import zyxd.fish.live.ui.activity.HelloActivity
import zyxd.fish.live.ui.activity.HelpActivity
import zyxd.fish.live.ui.activity.MyDressActivity
import zyxd.fish.live.ui.activity.MyDynamicActivity
import zyxd.fish.live.ui.activity.MyIncomeActivity
import zyxd.fish.live.ui.activity.MyPropsActivity
import zyxd.fish.live.ui.activity.PersonHomeActivity
import zyxd.fish.live.ui.activity.RelationActivity
import zyxd.fish.live.ui.activity.ReportActivity
import zyxd.fish.live.ui.activity.RewardActivity
import zyxd.fish.live.ui.activity.SettingActivity
import zyxd.fish.live.ui.activity.TaskActivity
import zyxd.fish.live.ui.activity.VideoCoverActivity
import zyxd.fish.live.ui.activity.VipActivity
import zyxd.fish.live.ui.activity.WealthLevelActivity
import zyxd.fish.live.utils.MyUserInfoInit

/**
 * The "Mine" tab's helper: the parts of the page MineFragment leaves to it (the daily sign, the
 * per-skin entries, the level entries, the banner's play state) and the pages its entries open.
 */
class MineFragmentManager {
    /** The page's view, as last handed over. */
    private var root: View? = null
    private var charmClickable = true
    private var richesClickable = true

    /** The H5 page addresses the server last sent (JSON text). */
    var htmlInfo: String? = null
        private set

    fun initUserInfo(info: UserInfo?) {
        if (info != null) MyUserInfoInit.info = info
    }

    fun initHtmlInfo(info: String?) {
        htmlInfo = info
    }

    fun getUserName(info: UserInfo): String? = info.a ?: CacheData.mNick

    fun getIconUrl(info: UserInfo): String? = info.b ?: CacheData.mAvatar

    /** The header's background (myHeadBg, where it is an image) shows the avatar. */
    fun setGaoSiBg(view: View?, info: UserInfo) {
        GlideUtilNew.loadNoBg(view?.findViewById<View>(R.id.myHeadBg) as? ImageView, getIconUrl(info))
    }

    /** The signature under the name (mySignTxt). */
    fun loadSign(activity: FragmentActivity?) {
        activity?.findViewById<TextView>(R.id.mySignTxt)?.text = MyUserInfoInit.info?.c.orEmpty()
    }

    // ---- daily sign ----

    /** Fetches the daily sign ([scene] 0 first draw, 1 refresh), keeps it and draws it into [view]. */
    fun loadDailySign(view: View?, scene: Int) {
        root = view ?: root
        RequestPersonHome.getDailySign(scene) { info ->
            info ?: return@getDailySign
            val sign = HomePageData.dailySign
            if (sign == null) HomePageData.dailySign = DailySign(info) else sign.info = info
            drawDailySign(view)
        }
    }

    /** The daily sign's title, from the sign last fetched. */
    fun editDailyTitle(activity: FragmentActivity?) {
        drawDailySign(activity?.window?.decorView)
    }

    private fun drawDailySign(view: View?) {
        val info = HomePageData.dailySign?.info ?: return
        view?.findViewById<TextView>(R.id.myDailySignTxt)?.text =
            if (info.b) "今日已签到，已连续签到${info.a}天" else "今日未签到，已连续签到${info.a}天"
    }

    // ---- per-skin entries ----

    fun initTabUI1(view: View?) = bindEntries(view)
    fun initTabUI2(view: View?) = bindEntries(view)
    fun initTabUI6(view: View?) = bindEntries(view)
    fun initTabUI11(view: View?) = bindEntries(view)
    fun initTabUI12(view: View?) = bindEntries(view)

    /**
     * The skins MineFragment gives only its common entries (UI1, UI2, UI6) get the rest here; on
     * the others the same entries lead to the same pages.
     */
    private fun bindEntries(view: View?) {
        root = view ?: root
        val entries = mapOf(
            R.id.myDailyLl to ::jumpToTaskPage, R.id.myInviteLl to ::jumpToInvite,
            R.id.myVipLl to ::jumpToVipPage, R.id.myGoddessLl to ::jumpToGoddessPage,
            R.id.myDressLl to ::jumpToMyDressPage, R.id.myVideoCoverLl to ::jumpToVideoPage,
            R.id.myHiLl to ::jumpToHelloPage, R.id.myReportLl to ::jumpToReportPage,
            R.id.myHelpLl to ::jumpToHelpPage, R.id.mySettingLl to ::jumpToSettingPage,
        )
        for ((id, jump) in entries) view?.findViewById<View>(id)?.setOnClickListener { jump() }
        updateOnlineCustomer()
    }

    /** UI5's second group (video cover, greeting) shows while one of its rows is on. */
    fun initItemUI5(view: View?) {
        if (InitConfig.UI_TYPE != AppUiType.UI5) return
        val info = MyUserInfoInit.info ?: return
        view?.findViewById<View>(R.id.myTabTwoLl)?.visibility =
            if (info.videoCoverOff || info.helloContentOff) View.VISIBLE else View.GONE
    }

    /** UI4: the men's VIP entry follows the server's VIP switch. */
    fun loadUI4VipEntrance(view: View?) {
        if (InitConfig.UI_TYPE != AppUiType.UI4) return
        val vip = view?.findViewById<View>(R.id.myVipLlMan) ?: return
        if (CacheData.mSex == 1 && MyUserInfoInit.info?.vipInOff == 1) vip.visible() else vip.gone()
    }

    /** UI10: men see the recharge entry, women their income. */
    fun loadRechargeItemUI10(view: View?) {
        val man = CacheData.mSex == 1
        view?.findViewById<View>(R.id.myPayLl)?.visibility = if (man) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.myGoldLl)?.visibility = if (man) View.GONE else View.VISIBLE
    }

    /** The reward entry shows when the user has a reward page. */
    fun loadRewardBanner(view: View?, info: UserInfo) {
        val reward = view?.findViewById<View>(R.id.myRewardLl) ?: return
        if (info.l1.isNullOrEmpty()) {
            reward.gone()
        } else {
            reward.visible()
            reward.setOnClickListener { open(RewardActivity::class.java) }
        }
    }

    /** The charm entry shows the user's charm level. */
    fun updateCharmInfo(view: View?, charmLl: View?) {
        charmLl ?: return
        charmLl.visible()
        charmLl.findViewById<TextView>(R.id.myCharmSub)?.text = "Lv${MyUserInfoInit.info?.charmLev ?: 0}"
    }

    fun loadFamilyEntrance(view: View?, familyLl: View?) {
        familyLl?.setOnClickListener { open(FamilyActivity::class.java) }
    }

    // ---- level entries ----

    /** A level entry opens its page unless the server hides that level. */
    fun initRichCharClickSwitch(info: UserInfo) {
        charmClickable = info.hideCharm == 0
        richesClickable = info.hideWealth == 0
    }

    fun clickMeiLiLevel(v: View?) {
        v?.setOnClickListener { if (charmClickable) open(CharmLevelActivity::class.java) }
    }

    fun clickCaiFuLevel(v: View?) {
        v?.setOnClickListener { if (richesClickable) open(WealthLevelActivity::class.java) }
    }

    // ---- customer service ----

    /** UI1, UI2 and UI6 show the unread count on their help entry (myHelpNum). */
    fun updateOnlineCustomer() {
        OnlineServiceInfoPre().setUnReadNum(root?.findViewById(R.id.myHelpNum))
    }

    // ---- page state ----

    /** The banner turns while the page is in front. */
    fun resume() {
        root?.findViewById<Banner<*, *>>(R.id.home_banner)?.start()
    }

    fun pause() {
        root?.findViewById<Banner<*, *>>(R.id.home_banner)?.stop()
    }

    /** Dark status-bar text ([dark], when leaving) or light text over the page's header. */
    fun updateStatuesBar(dark: Boolean) {
        val decor = (root?.context as? Activity)?.window?.decorView ?: return
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decor.systemUiVisibility = if (dark) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }

    // ---- pages ----

    fun copyUserId() {
        val context = ZyBaseAgent.getApplication()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("ID", CacheData.mUserId.toString()))
        ToastUtil.showToast("复制成功")
    }

    fun jumpToRelationPage(type: Int) = open(RelationActivity::class.java) { putExtra("type", type) }
    fun jumpToGuardPage() = open(GuardActivity::class.java)
    fun jumpToRechargePage() = TheRouter.build("/riches/RechargeCenterActivity").navigation(ZyBaseAgent.getApplication())
    fun jumpToInvite() = TheRouter.build("/Mine/MineShareActivity").navigation(ZyBaseAgent.getApplication())
    fun jumpToMyDynamicPage() = open(MyDynamicActivity::class.java)
    fun jumpToMyIncome() = open(MyIncomeActivity::class.java)
    fun jumpToTaskPage() = open(TaskActivity::class.java)
    fun jumpToVipPage() = open(VipActivity::class.java)
    fun jumpToGoddessPage() = open(GoddessActivity::class.java)
    fun jumpToMyDressPage() = open(MyDressActivity::class.java)
    fun jumpToVideoPage() = open(VideoCoverActivity::class.java)
    fun jumpToHelloPage() = open(HelloActivity::class.java)
    fun jumpToReportPage() = open(ReportActivity::class.java)
    fun jumpToHelpPage() = open(HelpActivity::class.java)
    fun jumpToSettingPage() = open(SettingActivity::class.java)
    fun jumpToHomePage3Own() = open(PersonHomeActivity::class.java) { putExtra("userId", CacheData.mUserId) }
    fun gotoGoddessSubsidyCenter(activity: FragmentActivity?) = open(GoddessSubsidyCenterActivity::class.java, activity)
    fun jumpToMyPropsPage(activity: FragmentActivity?) = open(MyPropsActivity::class.java, activity)

    private fun open(page: Class<*>, activity: Activity? = null, extras: Intent.() -> Unit = {}) {
        val context: Context = activity ?: ZyBaseAgent.getApplication()
        val intent = Intent(context, page).apply(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
