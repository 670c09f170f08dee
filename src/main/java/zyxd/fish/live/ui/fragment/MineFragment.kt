/*
 * Builds the profile tab. It picks a layout from InitConfig.UI_TYPE, fills the avatar, nickname,
 * counters and entry rows from a UserInfo, and binds click listeners that hand navigation to
 * MineFragmentManager. The first fill uses the cached MyUserInfoInit.info in initViews. Later
 * fills run through initUserInfo whenever an EventDispatchingMineUserInfo arrives, and onResume
 * asks AppUtil.updateMineUserInfo for fresh data. Nearly every view is fetched with a nullable
 * findView, so a layout that lacks an id simply skips that step. A newcomer gift pack received
 * from the recharge-return event is kept in a field and shown as a dialog on the next onResume.
 */
package zyxd.fish.live.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.bean.CompleteRepo
import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.EventBannerInfo
import com.callenia.baselibrary.event.EventDispatchingHtmlInfo
import com.callenia.baselibrary.event.EventDispatchingMineUserInfo
import com.callenia.baselibrary.event.EventRechargeCenterBack
import com.callenia.baselibrary.event.MineClickEvent
import com.callenia.baselibrary.event.UpdateCustomerUnReadNumEvent
import com.callenia.baselibrary.eventbus.EventWeb
import com.callenia.baselibrary.extras.findView
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.BannerLocation
import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.EntrancePresenter
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.hntl.tl.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.module_riches.dialog.NewcomerGiftPackDialog
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.adapter.HomeBannerAdapter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.MineFragmentManager
import zyxd.fish.live.mvp.contract.CompleteInfoView
import zyxd.fish.live.mvp.presenter.CompleteInfoPre
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre
import zyxd.fish.live.request.RequestPersonHome
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.MyUserInfoInit

/**
 * Implements CompleteInfoView so CompleteInfoPre can report the profile completeness back through
 * setCompleteInfo, which then fills the remindLl view.
 */
class MineFragment : BaseSimpleFragment(), CompleteInfoView {
    /**
     * Prefix for every LogUtil.logLogic message this fragment writes.
     */
    private val TAG = "我的页面_"
    /**
     * Created once with the fragment. Navigation, status-bar updates and many section loaders go
     * through this one instance, including the pause/resume pair in onPause and onResume.
     */
    private val mineFragmentManager = MineFragmentManager()

    /**
     * Lazy, so the presenter is built on first use, normally in initUserInfo. Because onDestroy
     * also touches it, a fragment that never received user info still creates it just before
     * destroying it.
     */
    private val completeInfoPre by lazy {
        CompleteInfoPre(this)
    }

    override fun attachLayoutRes(): Int {
        // UI12 resolves its layout by name at runtime through AppUtils.getLayoutId, while the
        // other listed types use compiled ids. UI5, UI11 and any type not listed fall to
        // mine_fragment_layout_new.
        return when (InitConfig.UI_TYPE) {
            AppUiType.UI1 -> R.layout.mine_fragment_layout_ui1
            AppUiType.UI2 -> R.layout.mine_fragment_layout_b
            AppUiType.UI3 -> R.layout.mine_fragment_layout_ui3
            AppUiType.UI4 -> R.layout.mine_fragment_layout_ui4
            AppUiType.UI6 -> R.layout.mine_fragment_layout_ui6
            AppUiType.UI9 -> R.layout.mine_fragment_layout_ui9
            AppUiType.UI10 -> R.layout.mine_fragment_layout_ui10
            AppUiType.UI12 -> AppUtils.getLayoutId("mine_fragment_layout_new")
            else -> R.layout.mine_fragment_layout_new
        }
    }

    override fun initViews(view: View) {
        // Listeners are bound once here. Every later refresh only changes text, images and
        // visibility, so a listener added to a view that a refresh hides stays attached.
        onClick()
        // MyUserInfoInit.info may still be null on first show. initUserInfo then returns at once
        // and the screen stays empty until a user-info event arrives.
        initUserInfo(MyUserInfoInit.info)
        //签到信息
        mineFragmentManager.loadDailySign(view, 0)
        //顶部banner信息
        initBannerView()
        // Only UI4 registers a daily-sign callback. It is set again on every initViews call.
        if (InitConfig.UI_TYPE == AppUiType.UI4) {
            // On UI4 with no daily sign data this returns from initViews itself.
            val dailySign = HomePageData.dailySign ?: return
            // Only scene 1 reloads the daily sign view, using the same scene value that onResume
            // passes. Any other scene value is ignored.
            dailySign.dailySignManager.setDailyCallback { scene ->
                if (scene == 1) {
                    mineFragmentManager.loadDailySign(view, 1)
                }
            }
        }
    }

    override fun onResume() {
        // Each resume refreshes the online-service info, the UI5 items, the user info and the
        // daily sign (scene 1). It then tells the two dynamic managers to pause, resumes the
        // manager, and sets the status bar state.
        super.onResume()
        LogUtil.logLogic(TAG, "生命周期 onResume")
        onlineServiceInfoPre.getOnlineServiceInfo()
        mineFragmentManager.initItemUI5(view)
        requestUserInfo()
        mineFragmentManager.loadDailySign(view, 1)
        // Both dynamic managers get onPause whenever this tab resumes, not when the fragment
        // itself pauses.
        DynamicSquareManager.onPause()
        DynamicLikeManager.onPause()
        mineFragmentManager.resume()
        // Called with false on resume and with true in onPause, so the two calls always come as a
        // pair.
        mineFragmentManager.updateStatuesBar(false)
        // 我的页面顶部入口 banner 下发通知
        bannerHelper.pushEntranceEvent(BannerLocation.MINE)
        // The field is cleared before the attach check. A pack set by onRechargeCenterBackEvent is
        // therefore offered on exactly one resume, and it is dropped if the fragment is detached
        // at that moment.
        mNewcomerGiftPackGoodsRes?.run {
            mNewcomerGiftPackGoodsRes = null
            // Because run is inline, this return leaves onResume itself. Nothing follows the
            // block, so no other step is skipped.
            if (activity == null || !isAdded) {
                return
            }
            // Here `this` is the pending NewcomerGiftPackGoodsRes taken from the field. The dialog
            // goes onto parentFragmentManager under a fixed tag.
            NewcomerGiftPackDialog.newInstance(this, "我的页面Tab")
                .show(parentFragmentManager, "NewcomerGiftPackDialog")
        }

    }

    override fun onPause() {
        // Mirrors onResume: it pauses the manager and passes true to the status-bar update.
        super.onPause()
        LogUtil.logLogic(TAG, "生命周期 onPause")
        mineFragmentManager.pause()
        mineFragmentManager.updateStatuesBar(true)
    }

    private fun requestUserInfo() {
        // Only triggers the request. The result is handled elsewhere, and this fragment reacts to
        // it in receiveMineUserInfo.
        AppUtil.updateMineUserInfo()
    }

    private fun initUserInfo(info: UserInfo?) {
        // Called from initViews and from receiveMineUserInfo. A null info changes nothing on
        // screen.
        if (info == null) return
        // Any exception in the steps below is logged and ends the method, so later steps are
        // skipped. A missing l1 leaves the reward URL empty.
        try {
            // `view` here is the fragment's root view, which is null before onCreateView and after
            // onDestroyView. Whether that throws depends on setGaoSiBg.
            mineFragmentManager.setGaoSiBg(view, info)
            //初始化顶部头像等信息
            initUserTopInfo(info)
            //不同样式，初始化不同的信息
            initUserBottomInfo(info)
            // 我的页面财富等级入口点击配置加载
            mineFragmentManager.initRichCharClickSwitch(info)
            //打赏地址赋值
            CacheData.rewardUrl = info.l1 ?: ""
            // Sign loading gets the host activity, which can be null if the fragment is detached.
            mineFragmentManager.loadSign(activity)
            //资料完整度
            completeInfoPre.profilePercentage()
        } catch (e: Exception) {
            // Only the exception message is logged, not the stack trace.
            LogUtil.logLogic(TAG, "加载信息异常= " + e.message)
        }
    }

    /**
     * 初始化用户头像 昵称等信息
     */
    private fun initUserTopInfo(info: UserInfo?) {
        // Fills the avatar and overlays, the nickname with its badges, the ID line, the level
        // chips and the verify/super icons, in that order.
        if (info == null) {
            return
        }
        updateUserIcon(info)

        //昵称
        val name = mineFragmentManager.getUserName(info)
        val nickName: TextView? = findView(R.id.myUserName)
        // The verify value passed on is 7 when isSuperUser is true and info.r == 1 both hold, and
        // 9 when only one holds. For example, isSuperUser true with r 0 gives 9. When neither
        // holds, the overload without a verify value is used.
        if (info.isSuperUser || info.r == 1) {
            //认证或者超管的用户
            val verify = if (info.isSuperUser && info.r == 1) {
                7
            } else {
                9
            }
            // The final boolean is true only for UI10, in both the verified and the plain branch.
            if (InitConfig.UI_TYPE == AppUiType.UI10) {
                AppUtil.setNickName(name, nickName, info.isVip, info.isSvip, verify, true)
            } else {
                AppUtil.setNickName(name, nickName, info.isVip, info.isSvip, verify, false)
            }
        } else {
            if (InitConfig.UI_TYPE == AppUiType.UI10) {
                AppUtil.setNickName(name, nickName, info.isVip, info.isSvip, true)
            } else {
                AppUtil.setNickName(name, nickName, info.isVip, info.isSvip, false)
            }
        }

        //id
        val userId: TextView? = findView(R.id.myUserId)
        // The ID comes from CacheData.mUserId, not from the info object. If the cache is not
        // filled yet, the prefix still shows.
        userId?.text = "ID:" + CacheData.mUserId

        //魅力等级
        updateLevImg(info)
        //是否认证
        updateVerifyImg(info)
    }

    private fun updateLevImg(info: UserInfo?) {
        // Shows or hides the charm and riches chips and, for non-negative levels, sets their
        // number and background image. UI9 skips this entirely.
        if (info == null) return
        if (InitConfig.UI_TYPE == AppUiType.UI9) return
        val myCharmLvF: View? = findView(R.id.myCharmLvF)
        val myRichesLvF: View? = findView(R.id.myRichesLvF)
        // Only a value of exactly 0 shows a chip. Any other hideCharm or hideWealth value hides
        // it.
        myCharmLvF?.visibility = if (info.hideCharm == 0) View.VISIBLE else View.GONE
        myRichesLvF?.visibility = if (info.hideWealth == 0) View.VISIBLE else View.GONE
        // A negative level leaves the chip's earlier text and icon untouched. For example,
        // charmLev 5 shows "5" with the background that ChatResourceLoader gives for level 5,
        // falling back to mine_grade_default_bg.
        if (info.charmLev >= 0) {
            val charm: TextView? = myCharmLvF?.findViewById(R.id.tvLevelNum)
            charm?.text = "" + info.charmLev
            myCharmLvF?.run {
                val img: ImageView? = findViewById(R.id.ivLevelIcon)
                img?.run {
                    val bg = ChatResourceLoader.getChatRoomCharmLevelBg(info.charmLev)
                    ImageLoaderUtils.loadRoundIcon(this, bg, 0F, R.mipmap.mine_grade_default_bg)
                }
            }
        }
        // Same steps for the riches chip, driven by info.v and the wealth background lookup.
        if (info.v >= 0) {
            val riches: TextView? = myRichesLvF?.findViewById(R.id.tvLevelNum)
            riches?.text = "" + info.v
            myRichesLvF?.run {
                val img: ImageView? = findViewById(R.id.ivLevelIcon)
                img?.run {
                    val bg = ChatResourceLoader.getChatRoomWealthLevelBg(info.v)
                    ImageLoaderUtils.loadRoundIcon(this, bg, 0F, R.mipmap.mine_grade_default_bg)
                }
            }

        }
    }

    /**
     * 初始化不同样式，不同信息
     */
    private fun initUserBottomInfo(info: UserInfo?) {
        // Writes the four counters, then delegates the daily title, the layout-specific bottom
        // section, the UI4 VIP entrance and the reward banner.
        if (info == null) {
            return
        }
        //总好友数
        val totalFriend: TextView? = findView(R.id.myFriendNum)
        totalFriend?.text = info.t.toString()

        //关注数
        val like: TextView? = findView(R.id.myLikeNum)
        like?.text = info.h.toString()

        //被关注数
        val likeMe: TextView? = findView(R.id.myLikeMeNum)
        likeMe?.text = info.g.toString()
        //我的守护
        val guardNum: TextView? = findView(R.id.myGuardNum)
        // Two fields are summed before display. For example, guardNum 2 and q1 3 show "5".
        guardNum?.text = (info.guardNum + info.q1).toString()
        //每日签到 的标题信息
        mineFragmentManager.editDailyTitle(activity)

        // Must run after the counters but before the manager's UI4 VIP and reward-banner loaders,
        // which repeat for every UI type.
        loadUIBottomView(info)
        mineFragmentManager.loadUI4VipEntrance(view)
        mineFragmentManager.loadRewardBanner(view, info)
    }

    private fun loadUIBottomView(info: UserInfo?) {
        if (info == null) {
            return
        }
        // UI1, UI2, UI6, UI11 and UI12 each have a dedicated tab initializer. Every other type,
        // including UI3, UI4, UI5, UI9 and UI10, builds its sections from loadRechargeUI and the
        // loadItem helpers.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI1 -> {
                mineFragmentManager.initTabUI1(view)
                val goldLlMan: View? = findView(R.id.myGoldLlMan)
                goldLlMan?.visible()
                val payLl: View? = findView(R.id.myPayLl)
                payLl?.visible()
                //金币
                val goldNum: TextView? = findView(R.id.myGoldNumUI1)
                goldNum?.text = info.s.toString()
                //钻石
                val diamond: TextView? = findView(R.id.mineDiamond)
                // The number shows only when CacheData.mSex is 0 and income is above 0. Income 0,
                // or any other sex value, leaves the text empty.
                diamond?.text =
                    if (CacheData.mSex == 0 && info.income > 0) info.income.toString() else ""
                //钻石文案更新
                val diamondText: TextView? = findView(R.id.mineMoneyTip)
                diamondText?.text = if (CacheData.mSex == 0) "钻石" else "钻石奖励"

                //魅力
                val myCharmLl: View? = findView(R.id.myCharmLl)
                // For UI1, clickUI6 binds nothing, so this is the only listener myCharmLl gets. It
                // is added only when mSex is 0.
                if (CacheData.mSex == 0) {
                    myCharmLl?.setOnClickListener { v: View? ->
                        mineFragmentManager.gotoGoddessSubsidyCenter(activity)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                    mineFragmentManager.updateCharmInfo(view, myCharmLl)
                }
                //家族
                mineFragmentManager.loadFamilyEntrance(
                    view,
                    findView(R.id.myFamilyLl)
                )
            }
            AppUiType.UI2 -> {
                mineFragmentManager.initTabUI2(view)
                //家族
                mineFragmentManager.loadFamilyEntrance(
                    view,
                    findView(R.id.myFamilyLl)
                )
            }
            AppUiType.UI6 -> {
                mineFragmentManager.initTabUI6(view)
                //家族
                mineFragmentManager.loadFamilyEntrance(
                    view,
                    findView(R.id.myFamilyLl)
                )
            }
            AppUiType.UI12 -> {
                // UI12 skips loadFamilyEntrance, unlike the UI1, UI2, UI6 and UI11 branches.
                mineFragmentManager.initTabUI12(view)
            }
            AppUiType.UI11 -> {
                mineFragmentManager.initTabUI11(view)
                //家族
                mineFragmentManager.loadFamilyEntrance(
                    view,
                    findView(R.id.myFamilyLl)
                )
            }
            else -> {
                //充值
                loadRechargeUI(info)
                //女神、VIP等入口
                loadItemOne(info)
                //视频封面和个性问候
                loadItemTwo(info)
                //在线客服未读数
                loadItemThree()
            }
        }
    }

    private fun updateUserIcon(info: UserInfo?) {
        if (info == null) {
            return
        }
        // The URL comes from the manager. Cover name r1 decides both the avatar overlay in
        // loadHead and which review marker updateReviewImg shows.
        val url = mineFragmentManager.getIconUrl(info)
        val coverName = info.r1
        loadHead(url, coverName)
        updateReviewImg(info, coverName)
    }

    /**
     * 根据移动端身份icon，更新头像及标识
     */
    private fun loadHead(url: String?, coverName: String?) {
        // UI2/UI6 and UI9 always load the avatar into myUserIcon. All other types switch between
        // myUserIcon and myUserVipIcon depending on whether a cover name exists.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI2, AppUiType.UI6 -> {
                val headBg = findView<View>(R.id.myHeadBg)
                val verifyHead: ImageView? = findView(R.id.myUserVipIconImg)
                val editImg: ImageView? = findView(R.id.myEditImg)
                GlideUtilNew.loadCircleIcon(findView(R.id.myUserIcon), url)
                // With a cover name, UI2/UI6 hide the head background and draw the circular cover
                // returned by ChatResourceLoader for that name and CacheData.mSex over the avatar.
                if (!TextUtils.isEmpty(coverName)) {
                    headBg?.gone()
                    verifyHead?.visible()
                    GlideUtilNew.loadNoBg(
                        verifyHead,
                        ChatResourceLoader.getIconCoverCircle(coverName, CacheData.mSex)
                    )
                } else {
                    verifyHead?.gone()
                    // Without a cover, the edit icon's padding is set to zero.
                    editImg?.setPadding(0, 0, 0, 0)
                }
            }
            AppUiType.UI9 -> {
                val myUserVipIconImg: ImageView? = findView(R.id.myUserVipIconImg)
                GlideUtilNew.loadCircleIcon(findView(R.id.myUserIcon), url)
                if (!TextUtils.isEmpty(coverName)) {
                    myUserVipIconImg?.visible()
                    GlideUtilNew.loadNoBg(
                        myUserVipIconImg,
                        ChatResourceLoader.getIconCoverCircle(coverName, CacheData.mSex)
                    )
                } else {
                    myUserVipIconImg?.gone()
                }
            }
            else -> {
                val headIcon: ImageView? = findView(R.id.myUserIcon)
                val vipHead: ImageView? = findView(R.id.myUserVipIcon)
                val verifyHead: ImageView? = findView(R.id.myUserVipIconImg)

                // Both icon views have their visibility set in each branch, so a later refresh
                // whose cover name changes swaps them cleanly.
                if (!TextUtils.isEmpty(coverName)) {
                    headIcon?.gone()
                    vipHead?.visible()
                    GlideUtilNew.loadCircleIcon(vipHead, url)

                    verifyHead?.visible()
                    GlideUtilNew.loadNoBg(
                        verifyHead,
                        ChatResourceLoader.getIconCoverCircle(coverName, CacheData.mSex)
                    )
                    // Only UI10 also hides myHeadBg when a cover is shown.
                    if (InitConfig.UI_TYPE == AppUiType.UI10) {
                        findView<View>(R.id.myHeadBg)?.gone()
                    }
                } else {
                    // setPadding takes raw pixels, so these 60 and 50 are pixel values, not dp.
                    // UI10 pads the sign text, while other types pad the info block.
                    if (InitConfig.UI_TYPE != AppUiType.UI10) {
                        findView<View>(R.id.myInfoLl)?.setPadding(0, 60, 0, 60)
                    } else {
                        findView<TextView>(R.id.mySignTxt)?.setPadding(0, 50, 0, 0)
                    }
                    headIcon?.visible()
                    vipHead?.gone()
                    GlideUtilNew.loadCircleIcon(headIcon, url)
                    verifyHead?.gone()
                }
            }
        }
    }

    /**
     * 虚拟审核人
     */
    private fun updateReviewImg(info: UserInfo?, coverName: String?) {
        // A non-empty info.x shows one review marker. Outside UI9 the choice depends on the cover
        // name: myUserVipReviewImg when a cover exists, myUserReviewImg otherwise. An empty info.x
        // hides both.
        if (info == null) {
            return
        }
        if (InitConfig.UI_TYPE == AppUiType.UI9) {
            val myUserReviewImg = findView<View>(R.id.myUserReviewImg)
            if (!TextUtils.isEmpty(info.x)) {
                myUserReviewImg?.visible()
            } else {
                myUserReviewImg?.gone()
            }
        } else {
            val vipReview = findView<View>(R.id.myUserVipReviewImg)
            val review = findView<View>(R.id.myUserReviewImg)
            if (!TextUtils.isEmpty(info.x)) {
                if (!TextUtils.isEmpty(coverName)) {
                    vipReview?.visible()
                    review?.gone()
                } else {
                    vipReview?.gone()
                    review?.visible()
                }
            } else {
                vipReview?.gone()
                review?.gone()
            }
        }
    }

    private fun updateVerifyImg(info: UserInfo?) {
        // UI9 leaves all these icons alone. UI10 only updates myGetBag and returns before the
        // super and verify icons.
        if (info == null) {
            return
        }
        if (InitConfig.UI_TYPE == AppUiType.UI9) return
        val getBag = findView<View>(R.id.myGetBag)
        // Driven only by the boolean b1 each time.
        if (info.b1) {
            getBag?.visible()
        } else {
            getBag?.gone()
        }
        if (InitConfig.UI_TYPE == AppUiType.UI10) return
        val superIcon: View? = findView(R.id.mySuperIcon)
        val verIcon: View? = findView(R.id.myVerifyIcon)
        // The super and verify icons are independent, so both can be visible at once, matching the
        // 7 case in initUserTopInfo.
        if (info.isSuperUser) {
            superIcon?.visible()
        } else {
            superIcon?.gone()
        }
        if (info.r == 1) {
            verIcon?.visible()
        } else {
            verIcon?.gone()
        }
    }

    /**
     * Pending gift pack. onRechargeCenterBackEvent writes it and the next onResume consumes it and
     * resets it to null.
     */
    private var mNewcomerGiftPackGoodsRes: NewcomerGiftPackGoodsRes? = null

    /**
     * Only events flagged fromRecharge that carry a non-null pack are stored. A later qualifying
     * event before the next resume replaces the earlier pack, and a null pack leaves the stored
     * one in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeCenterBackEvent(event: EventRechargeCenterBack) {
        if (event.fromRecharge) {
            // 这里接受新人礼包
            event.newcomerGiftPackGoodsRes?.run {
                mNewcomerGiftPackGoodsRes = this
            }
        }
    }

    /**
     * 充值UI变更
     */
    private fun loadRechargeUI(info: UserInfo?) {
        // Reached only from the generic branch of loadUIBottomView, so the family entrance is
        // loaded for every type that gets here. UI5 and other unnamed types fall through to
        // loadRechargeItem.
        if (info == null) {
            return
        }
        //家族入口
        mineFragmentManager.loadFamilyEntrance(
            view,
            findView(R.id.myFamilyLl)
        )
        when (InitConfig.UI_TYPE) {
            AppUiType.UI9 -> {
                //魅力
                val myCharmLl: View? = findView(R.id.myCharmLl)
                //邀请
                if (info.inviteTag == 1) {
                    findView<View>(R.id.myInviteLl)?.visible()
                } else {
                    findView<View>(R.id.myInviteLl)?.gone()
                }
                val myInviteSub: TextView? = findView(R.id.myInviteSub)
                myInviteSub?.text = info.a1
                //任务
                if (info.isShowTaskMenu) {
                    findView<View>(R.id.myDailyLl)?.visible()
                } else {
                    findView<View>(R.id.myDailyLl)?.gone()
                }
                val myDailySub: TextView? = findView(R.id.myDailySub)
                myDailySub?.text = info.e1
                //金币
                if (!TextUtils.isEmpty(info.j1) && !TextUtils.equals("0", info.j1)) {
                    findView<TextView>(R.id.myGoldNumMan)?.visible()
                    val myGoldNumMan: TextView? = findView(R.id.myGoldNumMan)
                    myGoldNumMan?.text = info.j1 + info.k1
                } else {
                    findView<TextView>(R.id.myGoldNumMan)?.gone()
                }
                // For sex 0 the pay row is hidden and the charm row filled. For any other value
                // the charm row is hidden and the pay row shown with h1.
                if (CacheData.mSex == 0) {
                    //充值
                    findView<View>(R.id.myPayLl)?.gone()
                    //魅力
                    mineFragmentManager.updateCharmInfo(view, myCharmLl)
                } else {
                    //魅力
                    myCharmLl?.gone()
                    //充值
                    findView<View>(R.id.myPayLl)?.visible()
                    val myPaySub: TextView? = findView(R.id.myPaySub)
                    myPaySub?.text = info.h1.toString()
                }
            }
            AppUiType.UI4 -> {
                //邀请
                if (info.inviteTag == 1) {
                    findView<View>(R.id.myInviteLl)?.visible()
                } else {
                    findView<View>(R.id.myInviteLl)?.gone()
                }
                //任务
                if (info.isShowTaskMenu) {
                    findView<View>(R.id.myDailyLl)?.visible()
                } else {
                    findView<View>(R.id.myDailyLl)?.gone()
                }
                // isHaveTaskReward drives the unread dot on the daily row, separately from whether
                // the row itself shows.
                if (info.isHaveTaskReward) {
                    findView<View>(R.id.myDailyUnread)?.visible()
                } else {
                    findView<View>(R.id.myDailyUnread)?.gone()
                }
            }
            AppUiType.UI3 -> {
                //魅力
                val myCharmLl: View? = findView(R.id.myCharmLl)
                //邀请
                if (info.inviteTag == 1) {
                    findView<View>(R.id.myInviteLl)?.visible()
                } else {
                    findView<View>(R.id.myInviteLl)?.gone()
                }
                val myInviteSub: TextView? = findView(R.id.myInviteSub)
                myInviteSub?.text = info.a1
                //任务
                if (info.isShowTaskMenu) {
                    findView<View>(R.id.myDailyLl)?.visible()
                } else {
                    findView<View>(R.id.myDailyLl)?.gone()
                }
                if (info.isHaveTaskReward) {
                    findView<View>(R.id.myDailyUnread)?.visible()
                } else {
                    findView<View>(R.id.myDailyUnread)?.gone()
                }
                if (CacheData.mSex == 0) {
                    //充值
                    findView<View>(R.id.myPayLl)?.gone()
                    //魅力
                    mineFragmentManager.updateCharmInfo(view, myCharmLl)
                } else {
                    //魅力
                    myCharmLl?.gone()
                    //充值
                    findView<View>(R.id.myPayLl)?.visible()
                }
            }
            AppUiType.UI10 -> {
                // UI10 leaves all recharge rows to the manager.
                mineFragmentManager.loadRechargeItemUI10(view)
            }
            else -> {
                //充值
                loadRechargeItem(info)
            }
        }
    }

    //更新充值
    private fun loadRechargeItem(info: UserInfo?) {
        // UI5 and unnamed types land here. The two sex branches set different rows, and invisible
        // is used in places instead of gone so that the hidden row keeps its space in the layout.
        if (info == null) {
            return
        }
        val myCharmLl: View? = findView(R.id.myCharmLl)
        //任务和邀请
        if (CacheData.mSex == 0) {
            findView<View>(R.id.myDailyLl)?.gone()
            //魅力
            mineFragmentManager.updateCharmInfo(view, myCharmLl)
            //邀请
            if (info.inviteTag == 1) {
                findView<View>(R.id.myInviteLl)?.visible()
            } else {
                // Invisible, not gone: the slot stays reserved when inviteTag is not 1.
                findView<View>(R.id.myInviteLl)?.invisible()
            }
            val myInviteSub: TextView? = findView(R.id.myInviteSub)
            // Both branches write f1 into myInviteSub. In the non-zero branch it is written only
            // when inviteTag is 1.
            myInviteSub?.text = info.f1
        } else {
            //魅力
            findView<View>(R.id.myCharmLl)?.gone()
            if (info.isShowTaskMenu) {
                findView<View>(R.id.myDailyLl)?.visible()
            } else {
                findView<View>(R.id.myDailyLl)?.invisible()
            }
            val myDailySub: TextView? = findView(R.id.myDailySub)
            myDailySub?.text = info.e1
            //邀请
            if (info.inviteTag == 1) {
                findView<View>(R.id.myInviteLlMan)?.visible()
                val myInviteSub: TextView? = findView(R.id.myInviteSub)
                myInviteSub?.text = info.f1
                // The props row background follows invite visibility: bg_my_item while the invite
                // row shows, bg_my_item3 when it is gone.
                findView<View>(R.id.myPropsLl)?.setBackgroundResource(R.drawable.bg_my_item)
            } else {
                findView<View>(R.id.myInviteLlMan)?.gone()
                findView<View>(R.id.myPropsLl)?.setBackgroundResource(R.drawable.bg_my_item3)
            }
        }
        //余额
        if (CacheData.mSex == 0) {
            //女性版
            //余额
            findView<View>(R.id.myGoldLl)?.visible()
            findView<View>(R.id.myPayLl)?.visible()

            //VIP和充值金额
            findView<View>(R.id.myVipLlMan)?.gone()
            findView<View>(R.id.myPayLlMan)?.gone()

            //小金币
            val goldSub: TextView? = findView(R.id.myGoldSub)
            goldSub?.text = info.i1.toString()

            //小礼物流水
            if (TextUtils.isEmpty(info.j1) || TextUtils.equals("0", info.j1)) {
                findView<View>(R.id.myGoldBg)?.gone()
            } else {
                findView<View>(R.id.myGoldBg)?.visible()
                val myGoldNum: TextView? = findView(R.id.myGoldNum)
                myGoldNum?.text = info.j1.toString()
                val myGoldUnit: TextView? = findView(R.id.myGoldUnit)
                myGoldUnit?.text = info.k1.toString()
            }

            val myPaySub: TextView? = findView(R.id.myPaySub)
            myPaySub?.text = info.h1.toString()
        } else {
            findView<View>(R.id.myGoldLl)?.gone()
            findView<View>(R.id.myPayLl)?.gone()

            // For non-zero sex the VIP row is invisible rather than gone when vipInOff is not 1,
            // and the pay row always shows.
            if (info.vipInOff == 1) {
                findView<View>(R.id.myVipLlMan)?.visible()
            } else {
                findView<View>(R.id.myVipLlMan)?.invisible()
            }
            findView<View>(R.id.myPayLlMan)?.visible()

            val myVipSubMan: TextView? = findView(R.id.myVipSubMan)
            myVipSubMan?.text = info.g1.toString()
            val myPaySubMan: TextView? = findView(R.id.myPaySubMan)
            myPaySubMan?.text = info.h1.toString()
        }
    }

    //女神、VIP等入口
    private fun loadItemOne(info: UserInfo?) {
        // The goddess row shows only for sex 0. The VIP row follows vipInOff == 1. Per-type
        // branches then set backgrounds and extra rows.
        if (info == null) {
            return
        }
        val goddess: View? = findView(R.id.myGoddessLl)
        val vip: View? = findView(R.id.myVipLl)
        if (CacheData.mSex == 0) {
            goddess?.visible()
        } else {
            goddess?.gone()
        }

        if (info.vipInOff == 1) {
            vip?.visible()
        } else {
            vip?.gone()
        }

        val vipSub: TextView? = findView(R.id.myVipSub)
        vipSub?.text = info.g1.toString()
        when (InitConfig.UI_TYPE) {
            AppUiType.UI3 -> {
                val myPayWomanLl: View? = findView(R.id.myPayWomanLl)
                // A missing t1 draws the entries with bg_my_item2.
                goddess?.setBackgroundResource(if (info.t1?.c == true) R.drawable.bg_my_item else R.drawable.bg_my_item2)
                // The VIP background depends on t1 only when sex is non-zero. For sex 0 it is
                // always bg_my_item.
                vip?.setBackgroundResource(if (CacheData.mSex != 0) {
                    if (info.t1?.c == true) R.drawable.bg_my_item else R.drawable.bg_my_item2
                } else {
                    R.drawable.bg_my_item
                })
                findView<View>(R.id.myPropsLl)?.setBackgroundResource(
                    if (CacheData.mSex != 0) R.drawable.bg_my_item3 else R.drawable.bg_my_item
                )
                if (CacheData.mSex == 0) {
                    myPayWomanLl?.visible()
                } else {
                    myPayWomanLl?.gone()
                }
                val myPaySub: TextView? = findView(R.id.myPayWomanSub)
                myPaySub?.text = info.h1.toString()
                // The listener is attached here on every refresh, not once in onClick.
                myPayWomanLl?.setOnClickListener {
                    mineFragmentManager.jumpToRechargePage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            AppUiType.UI4 -> {
                goddess?.setBackgroundResource(if (info.t1?.c == true) R.drawable.bg_my_item else R.drawable.bg_my_item2)
                vip?.setBackgroundResource(if (CacheData.mSex != 0) {
                    if (info.t1?.c == true) R.drawable.bg_my_item else R.drawable.bg_my_item2
                } else {
                    R.drawable.bg_my_item
                })
            }
            AppUiType.UI9 -> {
                val myPayWomanLl: View? = findView(R.id.myPayWomanLl)
                // For UI9 only the VIP background changes, with bg_my_item3_12 for non-zero sex.
                vip?.setBackgroundResource(if (CacheData.mSex != 0) R.drawable.bg_my_item3_12 else R.drawable.bg_my_item)
                if (CacheData.mSex == 0) {
                    myPayWomanLl?.visible()
                } else {
                    myPayWomanLl?.gone()
                }
                val myPaySub: TextView? = findView(R.id.myPayWomanSub)
                myPaySub?.text = info.h1.toString()
                myPayWomanLl?.setOnClickListener {
                    mineFragmentManager.jumpToRechargePage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            else -> {
                // UI5, UI10 and unnamed types. For sex 0 the daily row follows isShowTaskMenu and
                // the gold row is hidden.
                val myDailyWomanLl: View? = findView(R.id.myDailyWomanLl)
                if (CacheData.mSex == 0) {
                    val myGoldLlMan: View? = findView(R.id.myGoldLlMan)
                    myGoldLlMan?.gone()

                    if (info.isShowTaskMenu) {
                        myDailyWomanLl?.visible()
                    } else {
                        myDailyWomanLl?.gone()
                    }
                    myDailyWomanLl?.setOnClickListener {
                        mineFragmentManager.jumpToTaskPage()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                } else {
                    // For non-zero sex this hides the VIP row whatever vipInOff set a few lines
                    // above.
                    vip?.gone()
                    //男性版
                    val myGoldManLl: View? = findView(R.id.myGoldLlMan)
                    myGoldManLl?.visible()
                    myDailyWomanLl?.gone()
                }
            }
        }
    }

    //视频封面和问候
    private fun loadItemTwo(info: UserInfo?) {
        // True videoCoverOff or helloContentOff values show their rows and false values hide them,
        // whatever the names suggest.
        if (info == null) {
            return
        }
        val videoLl: View? = findView(R.id.myVideoCoverLl)
        val helloLl: View? = findView(R.id.myHiLl)
        if (info.videoCoverOff) {
            videoLl?.visible()
        } else {
            videoLl?.gone()
        }

        if (info.helloContentOff) {
            helloLl?.visible()
        } else {
            helloLl?.gone()
        }
        val videoTips: TextView? = findView(R.id.myVideoCoverSub)
        // Only null falls back to the string resources. An empty tips string is shown as empty.
        videoTips?.text =
            if (info.videoCoverTips != null) info.videoCoverTips else AppUtils.getString(R.string.my_video_cover_sub)
        val helloTips: TextView? = findView(R.id.myHiSub)
        helloTips?.text =
            if (info.helloTips != null) info.helloTips else AppUtils.getString(R.string.my_custom_hell_sub)
        when (InitConfig.UI_TYPE) {
            AppUiType.UI9 -> {
                val myDynamicLl: View? = findView(R.id.myDynamicLl)
                // The dynamic row gets the UI9 bg_my_item2_12 background only when both rows above
                // are hidden.
                if (!info.videoCoverOff && !info.helloContentOff) {
                    myDynamicLl?.setBackgroundResource(R.drawable.bg_my_item2_12)
                } else {
                    myDynamicLl?.setBackgroundResource(R.drawable.bg_my_item)
                }
            }
            AppUiType.UI10 -> {
                findView<View>(R.id.myPropsLl)?.setBackgroundResource(
                    if (CacheData.mSex == 0) R.drawable.bg_my_item else R.drawable.bg_my_item3
                )
                // As in loadItemOne, a missing t1 draws bg_my_item2.
                findView<View>(R.id.myGoldLlMan)?.setBackgroundResource(
                    if (info.t1?.c == true) R.drawable.bg_my_item else R.drawable.bg_my_item2
                )
                findView<View>(R.id.myDailyWomanLl)?.setBackgroundResource(
                    if (info.t1?.c == true) R.drawable.bg_my_item else R.drawable.bg_my_item2
                )
                // Only a sex value of exactly 1 hides both rows. Other non-zero values keep the
                // visibility set above.
                if (CacheData.mSex == 1) {
                    videoLl?.gone()
                    helloLl?.gone()
                }
            }
            // UI5 leaves the tab-two container as the layout defines it.
            AppUiType.UI5 -> {}
            else -> {
                val tabTwoLl: View? = findView(R.id.myTabTwoLl)
                // The tab-two container shows when at least one of its two rows shows. For
                // example, videoCoverOff false with helloContentOff true keeps it visible.
                if (info.videoCoverOff || info.helloContentOff) {
                    tabTwoLl?.visible()
                } else {
                    tabTwoLl?.gone()
                }
            }
        }
    }

    //在线客服
    val onlineServiceInfoPre by lazy {
        // Public and lazy. First used in onResume, and released in onDestroy.
        OnlineServiceInfoPre()
    }

    private fun loadItemThree() {
        // Used only on the generic path of loadUIBottomView. updateCustomerUnReadNum reuses the
        // same call for those types.
        onlineServiceInfoPre.setUnReadNum(findView(R.id.mineTabNum))
    }

    /**
     * 按钮点击事件
     */
    fun onClick() {
        //id复制
        val copyBtn: View? = findView(R.id.myCopy)
        //我的好友
        val myFriendsLl: View? = findView(R.id.myFriendsLl)
        //我的关注
        val myLikeLl: View? = findView(R.id.myLikeLl)
        //被关注
        val myLikeMeLl: View? = findView(R.id.myLikeMeLl)
        //我的守护
        val myGuardLl: View? = findView(R.id.myGuardLl)
        //充值
        val myPayLl: View? = findView(R.id.myPayLl)
        //我的动态
        val myDynamicLl: View? = findView(R.id.myDynamicLl)
        //金币收益
        val myGoldLlMan: View? = findView(R.id.myGoldLlMan)
        //邀请
        val myInviteLl: View? = findView(R.id.myInviteLl)
        // onClick binds every entry that exists in the current layout, since findView returns null
        // otherwise. The first two top buttons get listeners for every UI type before the
        // type-specific part.
        findView<TextView>(R.id.mine_top_btn1)?.setOnClickListener { v ->
            mineFragmentManager.jumpToHomePage3Own()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findView<View>(R.id.mine_top_btn2)?.setOnClickListener {v ->
            MFGT.gotoEditActivity(activity, false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //每日任务
        val myDailyLl: View? = findView(R.id.myDailyLl)
        //男性版
        val myInviteManLl: View? = findView(R.id.myInviteLlMan)
        copyBtn?.setOnClickListener { v ->
            mineFragmentManager.copyUserId()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The three counter rows open the same relation page with modes 1, 2 and 3 for friends,
        // likes and liked-by respectively.
        myFriendsLl?.setOnClickListener { v ->
            mineFragmentManager.jumpToRelationPage(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        myLikeLl?.setOnClickListener { v ->
            mineFragmentManager.jumpToRelationPage(2)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        myLikeMeLl?.setOnClickListener { v ->
            mineFragmentManager.jumpToRelationPage(3)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        myGuardLl?.setOnClickListener { v ->
            mineFragmentManager.jumpToGuardPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        myPayLl?.setOnClickListener { v ->
            mineFragmentManager.jumpToRechargePage()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        myDynamicLl?.setOnClickListener { v ->
            mineFragmentManager.jumpToMyDynamicPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        myGoldLlMan?.setOnClickListener { v ->
            mineFragmentManager.jumpToMyIncome()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // UI1, UI2 and UI6 bind only what clickUI6 adds, and clickUI6 binds nothing for UI1. Every
        // other type gets the full list below.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI1, AppUiType.UI6, AppUiType.UI2 -> {
                clickUI6()
            }
            else -> {
                myDailyLl?.setOnClickListener { v ->
                    mineFragmentManager.jumpToTaskPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                myInviteLl?.setOnClickListener { v ->
                    mineFragmentManager.jumpToInvite()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                // Only UI5 binds the separate invite row for the other sex layout.
                if (InitConfig.UI_TYPE == AppUiType.UI5) {
                    myInviteManLl?.setOnClickListener { v ->
                        mineFragmentManager.jumpToInvite()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                }
                val myGoldLl: View? = findView(R.id.myGoldLl)
                myGoldLl?.setOnClickListener { v ->
                    mineFragmentManager.jumpToMyIncome()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                //充值
                val myPayLlMan: View? = findView(R.id.myPayLlMan)
                myPayLlMan?.setOnClickListener { v ->
                    mineFragmentManager.jumpToRechargePage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                //vip
                findView<View>(R.id.myVipLlMan)?.setOnClickListener { v ->
                    mineFragmentManager.jumpToVipPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                findView<View>(R.id.myVipLl)?.setOnClickListener { v ->
                    mineFragmentManager.jumpToVipPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                //女神
                val myGoddessLl: View? = findView(R.id.myGoddessLl)
                myGoddessLl?.setOnClickListener { v ->
                    mineFragmentManager.jumpToGoddessPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                //我的装扮
                findView<View>(R.id.myDressLl)?.setOnClickListener { v ->
                    mineFragmentManager.jumpToMyDressPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                //视频封面
                findView<View>(R.id.myVideoCoverLl)?.setOnClickListener { v ->
                    mineFragmentManager.jumpToVideoPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                findView<View>(R.id.myHiLl)?.setOnClickListener { v ->
                    mineFragmentManager.jumpToHelloPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                findView<View>(R.id.myReportLl)?.setOnClickListener { v ->
                    mineFragmentManager.jumpToReportPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                findView<View>(R.id.myHelpLl)?.setOnClickListener { v ->
                    mineFragmentManager.jumpToHelpPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                findView<View>(R.id.mySettingLl)?.setOnClickListener { v ->
                    mineFragmentManager.jumpToSettingPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                //魅力，UI4 不设置
                if (InitConfig.UI_TYPE != AppUiType.UI4) {
                    // Skipped for UI4, so myCharmLl there keeps whatever the layout defines.
                    findView<View>(R.id.myCharmLl)?.setOnClickListener { v ->
                        mineFragmentManager.gotoGoddessSubsidyCenter(activity)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                }
                findView<View>(R.id.myPropsLl)?.setOnClickListener { v ->
                    mineFragmentManager.jumpToMyPropsPage(activity)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

            }
        }
        // 魅力等级入口点击事件
        mineFragmentManager.clickMeiLiLevel(findView(R.id.myCharmLvF))
        // 财富等级入口点击事件
        mineFragmentManager.clickCaiFuLevel(findView(R.id.myRichesLvF))
    }

    private fun clickUI6() {
        // The guard makes this do nothing for UI1, even though onClick routes UI1 here.
        if (InitConfig.UI_TYPE == AppUiType.UI2 || InitConfig.UI_TYPE == AppUiType.UI6) {
            findView<View>(R.id.myDailyLl)?.setOnClickListener { v ->
                mineFragmentManager.jumpToTaskPage()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            findView<View>(R.id.myDynamicLlUI6)?.setOnClickListener { v ->
                mineFragmentManager.jumpToMyDynamicPage()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // CacheData.mSex is read at click time, so sex 0 opens income and any other value
            // opens the VIP page.
            findView<View>(R.id.myVipLlMan)?.setOnClickListener { v ->
                if (CacheData.mSex == 0) {
                    mineFragmentManager.jumpToMyIncome()
                } else {
                    mineFragmentManager.jumpToVipPage()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            findView<View>(R.id.myCharmLl)?.setOnClickListener { v ->
                mineFragmentManager.gotoGoddessSubsidyCenter(activity)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // RequestPersonHome is cleaned up through a static call, then both presenters. Since they
        // are lazy, either one is created here if it was never used.
        RequestPersonHome.onDestroy()
        completeInfoPre.onDestroy()
        onlineServiceInfoPre.onDestroy()
    }

    override fun useEventBus(): Boolean = true

    /**
     * Adds nothing beyond the base implementation.
     */
    override fun checkDataResult() {
        super.checkDataResult()
    }

    override fun setCompleteInfo(completeRepo: CompleteRepo?) {
        // Callback from CompleteInfoPre after profilePercentage. The presenter renders the result
        // into remindLl using the host activity.
        completeInfoPre.setCompleteInfoHome(completeRepo, findView(R.id.remindLl), activity)
    }


    /**
     * 根据事件刷新资料完整度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun completeEvent(string: String?) {
        // Only the exact string "updateCompleteInfo" triggers a new completeness request. Any
        // other string, or null, is ignored.
        if ("updateCompleteInfo" == string) {
            completeInfoPre.profilePercentage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewEvent(event: EventWeb) {
        // Web code 20 opens income and 21 opens invite. Every other code is ignored.
        if (event.code == 20) {
            mineFragmentManager.jumpToMyIncome()
        } else if (event.code == 21) {
            mineFragmentManager.jumpToInvite()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mineClickEvent(event: MineClickEvent) {
        // The event content is unused. Any MineClickEvent just refreshes the unread count.
        updateCustomerUnReadNum()
    }

    /**
     * 更新客服未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCustomerUnReadNumEvent(event: UpdateCustomerUnReadNumEvent) {
        updateCustomerUnReadNum()
    }

    private fun updateCustomerUnReadNum() {
        // UI1, UI2 and UI6 update the count through the manager. All other types write it into
        // mineTabNum through the presenter, the same view loadItemThree fills.
        if (InitConfig.UI_TYPE == AppUiType.UI1 || InitConfig.UI_TYPE == AppUiType.UI2 || InitConfig.UI_TYPE == AppUiType.UI6) {
            mineFragmentManager.updateOnlineCustomer()
        } else {
            onlineServiceInfoPre.setUnReadNum(findView(R.id.mineTabNum))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMineUserInfo(event: EventDispatchingMineUserInfo) {
        // The manager gets the info first, then the fragment runs the full initUserInfo fill, so
        // both hold the same object.
        mineFragmentManager.initUserInfo(event.info)
        initUserInfo(event.info)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveDispatchingHtmlInfo(event: EventDispatchingHtmlInfo) {
        mineFragmentManager.initHtmlInfo(event.info)
    }

    /**
     * banner广告配置信息
     */
    private var mineBanner: Banner<com.callenia.baselibrary.bean.banner, HomeBannerAdapter>? = null

    private fun initBannerView() {
        // Returns without setting mineBanner when the view is not created or the layout has no
        // my_banner container.
        val parentBanner = view?.findViewById<LinearLayout>(R.id.my_banner) ?: return
        mineBanner = parentBanner.findViewById(R.id.home_banner)
        mineBanner?.run {
            setIndicator(
                MyDrawableIndicator(
                    activity,
                    R.mipmap.banner_normal,
                    R.mipmap.banner_selected
                )
            )
            // Starts with an empty list. Items arrive later through setDatas in receiveBannerInfo.
            setAdapter(HomeBannerAdapter(listOf(), BannerLocation.MINE))
            // The corner radius is 5dp converted to pixels.
            setBannerRound(AppUtils.dip2px(5f).toFloat())
            setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
        }
    }

    /**
     * 我的页面顶部入口 banner 获取逻辑
     */
    private val bannerPresenter: EntrancePresenter by lazy {
        // Lazy, created together with bannerHelper on the first onResume.
        EntrancePresenter()
    }

    private val bannerHelper: EntranceIconHelper by lazy {
        // The helper wraps the presenter and is what pushEntranceEvent is called on.
        EntranceIconHelper(bannerPresenter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBannerInfo(event: EventBannerInfo) {
        // Banner events for other locations are ignored.
        if (event.type != BannerLocation.MINE) return
        val parentBanner = view?.findViewById<LinearLayout>(R.id.my_banner) ?: return
        val info = event.info
        // A null or empty list hides the container and a non-empty one shows it. setDatas is
        // called in both cases with the same list.
        if (info.isNullOrEmpty()) {
            parentBanner.visibility = View.GONE
        } else {
            parentBanner.visibility = View.VISIBLE
        }
        // Looked up again on each event, so the field follows the current view even after
        // initBannerView returned early.
        mineBanner = parentBanner.findViewById(R.id.home_banner)
        mineBanner?.setDatas(info)
    }

}
