/*
 * Lets the user view and change the prices they charge for private chat, video calls, discount
 * video and contact exchange. initView attaches the presenter and wires one click listener per
 * price row. start asks the presenter for the price configuration, and getVisualConfigSuccess
 * refills the shared tier lists, labels and current-tier fields. A click on a row opens a
 * full-screen CoinsView overlay preset to the current tier. Confirming a tier sends a VideoConfig
 * to the server, and on success the configuration is reloaded and the row's label and stored tier
 * are updated. The tier lists stay empty until the first configuration arrives, so clicks before
 * then open no dialog.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.PriceData
import com.callenia.baselibrary.bean.VideoConfig
import com.callenia.baselibrary.bean.VideoConfigInfo
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.SetPriceBackEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.hntl.tl.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_visual_setting.*
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.VisualContract
import zyxd.fish.live.mvp.presenter.VisualPresenter
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.view.CoinsView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.showToast

/**
 * 描述: 收费设置页
 */
class VisualSettingActivity : BaseActivity(), VisualContract.View {
    //我的私聊的当前档位
    private var setTxtPrice = 0

    //我的视频通话的当前档位
    private var setVideoPrice = 0

    //折扣视频的档位
    private var setDiscountVideoPrice = -1

    //交换联系方式的当前档位
    private var setContactPrice = 0

    //我的语音通话的当前档位
    private var voicePrice = 0

    //视频档位的配置
    private val mVideoPrices: ArrayList<PriceData> = ArrayList()

    //语音档位的配置
    private val mSoundPrices: ArrayList<PriceData> = ArrayList()

    //折扣视频档位的配置
    private val mDiscountVideoPrices: ArrayList<PriceData> = ArrayList()

    //私聊档位的配置
    private val chatPrices: ArrayList<PriceData> = ArrayList()

    //交换联系方式档位的配置
    private val contactList: ArrayList<PriceData> = ArrayList()

    //我的档位
    private var charmLevel = 0

    //高清视频门槛
    private var highGradeLev = 0

    /**
     * Created on first use and attached to this view in initView, before any request made through
     * it.
     */
    private val mPresenter by lazy { VisualPresenter() }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_visual_setting
    }

    override fun initData() {
    }

    private fun initBackView() {
        AppUtil.initBackView(this, "收费设置", 0, false, null)
    }

    /**
     * Attaching the presenter comes first so its callbacks reach this view. Each listener reads
     * the tier lists only when clicked, so they can be wired before the configuration has loaded.
     */
    override fun initView() {
        mPresenter.attachView(this)
        initBackView()
        videoTipAndClick()
        //视频档位设置
        videoPriceSetClick()
        //私聊档位设置
        textAndPictureSetClick()
        //交换联系方式 档位设置
        contactPriceSetClick()
        //折扣视频档位设置
        discountVideoPriceSetClick()
    }

    /**
     * Prefix for the reportLog entries written when the configuration loads and when a price
     * change is sent.
     */
    private val TAG = "VisualSettingActivity_"

    //折扣视频档位设置
    private fun discountVideoPriceSetClick() {
        // The row is made visible only for CacheData.mSex == 0 in videoTipAndClick. Type 3 makes
        // showPriDialog start from setDiscountVideoPrice.
        discount_video_price_set.setOnClickListener { v: View ->
            if (mDiscountVideoPrices.isNotEmpty()) {
                showPriDialog(
                    mDiscountVideoPrices,
                    tv_discount_video_price,
                    3
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    //视频档位设置
    private fun videoPriceSetClick() {
        // The verify-first placeholder is written into tv_video_price by getVisualConfigSuccess
        // when config p is false for mSex == 1. In that case the click opens VerifyCentrePage
        // instead of the dialog, and the click is tracked before the early return.
        video_price_set.setOnClickListener { v: View ->
            if (CacheData.mSex == 1 && tv_video_price.text.trim()
                    .toString() == "请先认证"
            ) {
                AppUtil.trackEvent(
                    this,
                    "click_VideoAuthenticateFirst_ChargeSettingsPage_Male"
                )
                AppUtils.startActivity(
                    this,
                    VerifyCentrePage::class.java,
                    false
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // An empty list means no configuration has arrived yet, so the click is only tracked.
            if (mVideoPrices.isNotEmpty()) {
                if (CacheData.mSex == 1) AppUtil.trackEvent(
                    this,
                    "click_VideoSet_ChargeSettingsPage_Male"
                )
                showPriDialog(
                    mVideoPrices,
                    tv_video_price,
                    1
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    //私聊档位设置
    private fun textAndPictureSetClick() {
        // Works like the video row, but uses sfmessage_tv, chatPrices and type 0.
        lin_sfmsg.setOnClickListener { v: View ->
            if (CacheData.mSex == 1 && sfmessage_tv.text.trim()
                    .toString() == "请先认证"
            ) {
                AppUtil.trackEvent(
                    this,
                    "click_MsgAuthenticateFirst_ChargeSettingsPage_Male"
                )
                AppUtils.startActivity(
                    this,
                    VerifyCentrePage::class.java,
                    false
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            if (chatPrices.isNotEmpty()) {
                if (CacheData.mSex == 1) AppUtil.trackEvent(
                    this,
                    "click_MsgSet_ChargeSettingsPage_Male"
                )
                showPriDialog(
                    chatPrices,
                    sfmessage_tv,
                    0
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    //交换联系方式 档位设置
    private fun contactPriceSetClick() {
        // Visibility is decided once, when the view is set up. It is not rechecked when the
        // configuration reloads.
        if (InitConfig.isRemoveExchangeContactOnVip()) {
            settingConnectLayout.gone()
        } else {
            settingConnectLayout.visible()
        }
        // The phone-number check runs only when contactList has entries. With a missing number the
        // handler shows a toast and returns before the analytics event. An empty list skips the
        // dialog but still sends the event.
        contact_price_set.setOnClickListener { v: View ->
            if (contactList.isNotEmpty()) {
                if (TextUtils.isEmpty(CacheData.setPhoneNumber)) {
                    showToast(this, this, "请先设置联系方式")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@setOnClickListener
                }
                showPriDialog(contactList, tv_contact_price, 2)
            }
            if (CacheData.mSex == 0) {
                AppUtil.trackEvent(
                    this,
                    "click_ContactDetailsChargeSetting_InChargeSetting_Female"
                )
            } else {
                AppUtil.trackEvent(
                    this,
                    "click_ContactDetailsChargeSetting_InChargeSetting_Male"
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * The current tier for mType becomes the preselected value, and the label tv is replaced only
     * after the server accepts the change.
     */
    private fun showPriDialog(
        mPrices: MutableList<PriceData>, tv: TextView,
        mType: Int //0 私聊 1 视频 2 联系方式 3 折扣视频
    ) {
        // Any mType other than 1, 2 or 3 falls back to the chat tier.
        val mMaxPrice =
            when (mType) {
                1 -> {
                    setVideoPrice
                }
                2 -> {
                    setContactPrice
                }
                3 -> {
                    setDiscountVideoPrice
                }
                else -> {
                    setTxtPrice
                }
            }

        var defaultCheck = mMaxPrice
        //折扣视频的默认档位
        if (mType == 3 && defaultCheck == -1) {
            defaultCheck = discountCurrentPrice(mPrices)
        }
        // The overlay gets the full tier list and the preset, and reports back the chosen coins,
        // the action and the text to display.
        val priceView = CoinsView(this, mPrices, defaultCheck)
        priceView.setCallback { coins, action, label ->
            //刷新数据
            if (action == CoinsView.ACTION_SURE) {
                // Only ACTION_SURE sends the choice to the server. The label and the stored tier
                // change in the success callback, so a failed request leaves both untouched.
                notifyServiceRefreshData(mType, coins) {
                    tv.text = label
                    when (mType) {
                        1 -> {
                            setVideoPrice = coins
                        }
                        2 -> {
                            setContactPrice = coins
                        }
                        3 -> {
                            setDiscountVideoPrice = coins
                        }
                        else -> {
                            setTxtPrice = coins
                        }
                    }
                }
            }
            //自定义弹出层需要在这里单独删除一下
            AppUtils.removeView(this, priceView, null)
        }
        // The layout params make the overlay fill the whole content area.
        val mParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        addContentView(priceView, mParams)
    }

    /**
     * 当前active的折扣视频档位
     * @return Int
     */
    private fun discountCurrentPrice(mPrices: MutableList<PriceData>): Int {
        // Returns the a of the first entry whose g is 1. Any later matches are ignored, and 0 is
        // returned when none match.
        mPrices.forEach {
            if (it.g == 1) {
                return it.a
            }
        }
        return 0
    }

    /**
     * 计算接近档位
     * @param ascendingPriceList MutableList<PriceData>
     * @return Int
     */
    private fun getMaxCoin(ascendingPriceList: MutableList<PriceData>): Int {
        //没有去获取自己的等级优先使用本地缓存的
        val userCharmLev = if (this.charmLevel > 0) this.charmLevel else CacheData.userCharmLevel
        var maxCoin = 0
        for (it in ascendingPriceList) {
            //根据排序,寻找接近自己的一个档位
            if (it.b <= userCharmLev) {
                maxCoin = it.a
            } else {
                break
            }
        }
        return maxCoin
    }

    /**
     * 计算视频：接近的最高清档位
     * @param ascendingPriceList MutableList<PriceData>
     * @return Int
     */
    private fun getVideoMaxCoin(ascendingPriceList: MutableList<PriceData>): Int {
        var maxCoin = 0
        for (it in ascendingPriceList) {
            //根据排序,寻找接近自己的一个档位
            if (it.c <= highGradeLev) {
                maxCoin = it.a
            } else {
                break
            }
        }
        return maxCoin
    }

    /**
     * The result arrives in getVisualConfigSuccess. Errors go to showError.
     */
    override fun start() {
        mPresenter.getVisualConfigInfo(User(CacheData.mUserId))
    }

    /**
     * Also runs again after every successful save, because the success callback in
     * notifyServiceRefreshData reloads the configuration. Clearing each list before addAll stops
     * repeated loads from piling up duplicate tiers.
     */
    override fun getVisualConfigSuccess(videoConfigInfo: VideoConfigInfo) {
        LogUtil.reportLog(TAG, "价格设置信息成功结果加载：$videoConfigInfo")
        //当前用户的语音通话的档位
        voicePrice = videoConfigInfo.e
        // The contact label shows the raw number l. The chat, video and discount labels instead
        // use the server-supplied text r, s and w.
        tv_contact_price.text = videoConfigInfo.l.toString()
        setContactPrice = videoConfigInfo.l
        //视频档位
        mVideoPrices.clear()
        mVideoPrices.addAll(videoConfigInfo.d)
        //语音档位
        mSoundPrices.clear()
        mSoundPrices.addAll((videoConfigInfo.c))
        //私聊档位
        chatPrices.clear()
        chatPrices.addAll(videoConfigInfo.h)
        //联系方式档位
        contactList.clear()
        contactList.addAll(videoConfigInfo.k)
        charmLevel = videoConfigInfo.g.toInt()
        highGradeLev = videoConfigInfo.m.toInt()

        //折扣视频档位
        mDiscountVideoPrices.clear()
        mDiscountVideoPrices.addAll(videoConfigInfo.t)

        //没有认证的情况下 不展示档位且 显示认证提示语
        if (CacheData.mSex == 1 && !videoConfigInfo.p) {
            sfmessage_tv.text = "请先认证"
            tv_video_price.text = "请先认证"
            msg_set_times.gone()
            video_set_times.gone()
            return;
        }
        //显示单前的档位
        sfmessage_tv.text = videoConfigInfo.r
        tv_video_price.text = videoConfigInfo.s
        //更新私聊和视频的当前档位
        setTxtPrice = videoConfigInfo.i
        setVideoPrice = videoConfigInfo.f
        setDiscountVideoPrice = videoConfigInfo.u
        // A u of -1 shows the not-set text instead of w, in line with the -1 test in
        // showPriDialog.
        tv_discount_video_price.text =
            if (videoConfigInfo.u == -1) "未设置" else videoConfigInfo.w
        msg_set_times.visible()
        video_set_times.visible()
        // Fills the same price_set_times format string with n for chat, o for video and v for
        // discount video.
        msg_set_times?.text =
            getString(R.string.price_set_times, videoConfigInfo.n.toString())
        video_set_times?.text =
            getString(R.string.price_set_times, videoConfigInfo.o.toString())
        discount_video_set_times?.text =
            getString(R.string.price_set_times, videoConfigInfo.v.toString())
    }


    /**
     * 女性用户显示视频档位提示和折扣视频设置
     */
    @SuppressLint("SetTextI18n")
    private fun videoTipAndClick() {
        // Only mSex == 0 sees the video tip block and the discount row. Every other value hides
        // both.
        if (CacheData.mSex == 0) {
            video_price_set_tip_ll.visible()
            discount_video_price_set.visible()
            //先判断UI类型
            if (InitConfig.UI_TYPE == AppUiType.UI12) {
                //强制隐藏
                findViewById<LinearLayout>(R.id.videoSetTip2).visibility = View.GONE
                //第 3 点序号需要更新
                findViewById<TextView>(R.id.videoSetTip3).setText("2." + getString(R.string.price_set_video_tip3))
            } else {
                //不强制隐藏
                findViewById<LinearLayout>(R.id.videoSetTip2).visibility = View.VISIBLE
                //第 3 点序号保持
                findViewById<TextView>(R.id.videoSetTip3).setText("3." + getString(R.string.price_set_video_tip3))
                // This listener is bound only in the non-UI12 branch, together with the visible
                // tip 2.
                video_set_good_woman.setOnClickListener { v: View ->
                    AppUtil.jumpToGoddessWebView(this)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

            }
        } else {
            // Both rows are hidden for every mSex other than 0, including the discount row whose
            // listener was still wired in initView.
            discount_video_price_set.gone()
            video_price_set_tip_ll.gone()
        }
    }

    //应用到服务器操作
    private fun notifyServiceRefreshData(
        mType: Int, setCoins: Int, msgBack: CallbackInt?
    ) {
        // The user id and the two fixed 1 arguments are the same for every type. Only the price
        // slot differs, chosen by mType.
        var config: VideoConfig? = null
        when (mType) {
            //0 私聊 1 视频 2 联系方式
            1 -> {
                //视频是前提因该已经认证
                // Only one price slot is filled per type: the 5th argument for video, the 6th for
                // chat, the 7th for contact and the 8th for discount video. The other slots are
                // left null.
                config = VideoConfig(
                    CacheData.mUserId,
                    1,
                    1,
                    null,
                    setCoins,
                    null,
                    null,
                    null
                )
            }
            // Contact exchange goes in the 7th argument.
            2 -> {
                config = VideoConfig(
                    CacheData.mUserId,
                    1,
                    1,
                    null,
                    null,
                    null,
                    setCoins,
                    null
                )
            }
            //折扣视频的档位设置
            3 -> {
                config = VideoConfig(
                    CacheData.mUserId,
                    1,
                    1,
                    null,
                    null,
                    null,
                    null,
                    setCoins
                )
            }
            // Chat price goes in the 6th argument.
            0 -> {
                //此处私聊是前提因该已经认证
                config = VideoConfig(
                    CacheData.mUserId,
                    1,
                    1,
                    null,
                    null,
                    setCoins,
                    null,
                    null
                )
            }
        }
        // For an mType outside 0 to 3 the config stays null, so no request is sent and msgBack
        // never runs.
        config?.let {
            LogUtil.reportLog(TAG, "价格设置信息请求：$config")
            // Only onSuccess is overridden here. The reload is requested before msgBack updates
            // the label, and when the reload result arrives, getVisualConfigSuccess writes the
            // server-side text over that label.
            RequestManager.setVisualConfig(this, it, object : RequestBack<Any>() {
                override fun onSuccess(obj: Any?, msg: String?, code: Int, flag: Int) {
                    if (obj != null) {
                        LogUtil.reportLog(TAG, "价格设置信息结果：$obj")
                    }
                    //收费设置成功之后重新加载数据，刷新当前界面
                    mPresenter.getVisualConfigInfo(User(CacheData.mUserId))
                    //刷新当前费用文字
                    msgBack?.onBack(1)
                }
            })
        }
    }


    /**
     * Loading, hiding and error display for presenter calls go through the base activity and
     * SettingUtil.
     */
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Hands the error code, message code and text to SettingUtil.dealWithError, with this activity
     * as context.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        SettingUtil.dealWithError(code, msgCode, this, msg)
    }

    private fun priceViewSure(mType: Int, msgBack: MsgCallback) {
        val isHigh = mType == 0 || mType == 2
        if (isHigh) {
            val mHigh = DialogHelper()
            mHigh.showVisualLevelTip(this) {
                msgBack.onUpdate(1)
                AppUtil.trackEvent(this, "click_GotItBT_InChargeSettingsPage")
            }
        } else {
            val mHigh = DialogHelper()
            mHigh.showVideoLevelTip(this) {
                msgBack.onUpdate(1)
                AppUtil.trackEvent(
                    this,
                    "click_BecameGoddess_InPriceSettingPage_Female"
                )
                //跳转女神升级
                AppUtil.jumpToGoddessWebView(this)
            }
        }
    }

    /**
     * Posts SetPriceBackEvent(true) after the base teardown, every time the page is destroyed,
     * whether or not a price was changed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //通知价格设置页已关闭
        EventBus.getDefault().post(SetPriceBackEvent(true))
    }
}
