package zyxd.fish.live.ui.activity

import android.graphics.Bitmap
import android.graphics.Point
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.manager.MyVideoManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.ui.view.FixedTextureVideoView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.GiftUtils
import zyxd.fish.live.utils.showToast

// This file holds one section of the CallActivity class: the gift handling, the
// room-config and page-info callbacks, and the loading helpers. The rest of the
// class lives in other sections. Members used here but declared elsewhere:
//   val callPresenter: CallPagePresenter
//   private fun updateCloseViewBgView(tag: Int)
//   private fun updateLocalGiftMessage(senderAvatar: String, senderName: String, senderUId: Long, userLv: Int, userAvatarLv: Int, userInLiveType: Int, giftName: String, giftImg: String, giftId: Int, giftNum: Int, giftKey: String)
//   fun getBitmap(url: String): Bitmap?
//   fun logIfEnabled(block: () -> Unit)
class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View, ChatContract.View,
    GiftClickCallBack,CallPageView {

    private var str_roomId: String? = null


    private var gold: Long = 0

    private var payType = 0 //0-免费通话 1-收益方 2-付费方
    private var payMoney: Long = 0 //收益方收益
    private var soundnum: Long = 0 //付费方消耗
    private var isFollow = false


    private var mLv = 0 //自己的等级
    private var mAvatarLv = 0 //自己的形象等级
    private var otherLv = 0 //对方的等级
    private var otherAvatarLv = 0 //对方的形象等级

    private var forbidSendGift = false

    private var messageData: MutableList<MessageBean> = ArrayList()
    private var callReportTime = 0
    lateinit var TAG: String
    private var roomId = 0
    private var anchorNick: String? = null
    private var anchorAvatar: String? = null
    private var anchorId: Long = 0
    private var mExtraType = 0

    // 1语音 2视频
    private var videoType = 0

    private var isOpenSex = false
    private var sexBgView1: View? = null

    private val mGiftUtils: GiftUtils by lazy { GiftUtils() }

    // Runs from onResume: shows the other side's view again and keeps the sex background on top
    private fun showOtherViewOnResume() {
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
        updateCloseViewBgView(4)
        if (isOpenSex) {
            sexBgView1?.bringToFront()
        }
    }

    /**
     * 关注成功
     */
    override fun followSuccess() {
        isFollow = true
        findViewById<View>(R.id.iv_follow).visibility = View.GONE
    }

    /**
     * 处理礼物消息
     *
     * @param giftData 礼物JSON数据
     * @param tag      标记
     */
    private fun dealGiftMsg(giftData: String, tag: Int) {
        // Only gifts sent by the anchor or by this user are shown; a null parse result or any
        // other sender is dropped.
        val giftInfoBean = AppUtil.parseGift(giftData)
        if (giftInfoBean != null) {
            var giftUrl = giftInfoBean.giftUrl
            val senderId = AppUtils.toLong(giftInfoBean.senderId)
            if (senderId == anchorId || senderId == CacheData.mUserId) {
                // The asset URL is the base URL plus the gift id plus an extension chosen by
                // giftType: 2 gives .svga, 3 gives .mp4, anything else .png. For example, type 2
                // with giftId 12 becomes base + "12.svga".
                if (giftInfoBean.giftType == 2) {
                    giftUrl = "$giftUrl${giftInfoBean.giftId}.svga"
                } else if (giftInfoBean.giftType == 3) {
                    giftUrl = "$giftUrl${giftInfoBean.giftId}.mp4"
                } else {
                    giftUrl = "$giftUrl${giftInfoBean.giftId}.png"
                }
                // A count of 0 is shown as 1, so a single gift never renders as zero.
                if (giftInfoBean.giftNum == 0) {
                    giftInfoBean.giftNum = 1
                }
                Log.i("收到礼物", "拨打方收到礼物giftImg = $tag")
                updateLocalGiftMessage(
                    giftInfoBean.senderLog, giftInfoBean.senderName, giftInfoBean.senderId.toLong(),
                    giftInfoBean.userLv, giftInfoBean.userAvatarLv,
                    giftInfoBean.userInLiveType, giftInfoBean.giftName, giftUrl,
                    giftInfoBean.giftId, giftInfoBean.giftNum, giftInfoBean.key
                )
            }
        }
    }

    override fun start() {
        logIfEnabled { LogUtil.d(TAG, "start") }
    }

    override fun getRoomIdSuccess(roomConfig: RoomConfig, msgCode: Int) {
        var config = roomConfig
        logIfEnabled { LogUtil.d(TAG, "当前接听电话信息$config") }
        if (msgCode == 29) {
            showToast(this@CallActivity, this@CallActivity, "抢听成功,开始通话")
        }
        // The same version value is written to the global Constants and to the presenter so both
        // stay in step.
        Constants.userVersion = config.s
        callPresenter.userVersion = config.s
        config.roomId?.let { VideoChatHelper.cacheVideoCallRoomId(it) }
        if (videoType == 1) {
            // With videoType 1 and an empty config.k there is no background video, and the avatar
            // may be used as the background instead.
            if (config.k == null || config.k == "") {
                LogUtil.d(TAG, "屏幕尺寸宽 xxx" + Thread.currentThread().name + " 头像：" + anchorAvatar)
                if (CacheData.mSex == 1 && anchorAvatar != null) {
                    // getBitmap runs on a worker thread, and the ImageView is touched only back on
                    // the UI thread through runOnUiThread.
                    Thread {
                        var bitmap: Bitmap? = null
                        bitmap = getBitmap(anchorAvatar!!)
                        if (bitmap != null) {
                            runOnUiThread { findViewById<ImageView>(R.id.sound_bg).setImageBitmap(bitmap) }
                        }
                    }.start()
                }
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).visibility = View.GONE
            } else {
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).visibility = View.VISIBLE
                // If no proxy is available the whole callback stops here, so the beauty settings,
                // room ids, outgoing call, levels and pay-role display below are all skipped.
                val proxy = MyVideoManager.getProxy(this@CallActivity) ?: return
                // config.k is a path relative to the source domain, and playback goes through the
                // proxy URL rather than the direct one.
                val path = DataUtil.getSourceDomain(ZyBaseAgent.getApplication()) + config.k
                val proxyPath = proxy.getProxyUrl(path)
                val point = Point()
                // getRealSize includes the system bars, so the background video is fixed to the
                // full physical screen.
                windowManager.defaultDisplay.getRealSize(point)
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).setVideoPath(proxyPath)
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).setFixedSize(point.x, point.y)
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).setOnPreparedListener { player ->
                    player.isLooping = true
                    player.start()
                    player.setVolume(0f, 0f)
                }
            }
        }
        App.sCall().setLocalVideoProcessListener(
            CacheData.beauty1, CacheData.beauty2, CacheData.beauty3, CacheData.beauty4, CacheData.beauty5, CacheData.beauty6,
            CacheData.beauty7, CacheData.beauty8, CacheData.beauty9, CacheData.beauty10, CacheData.beauty11, CacheData.beauty12
        )
        roomId = config.a
        str_roomId = config.j
        // For extra types 7 and 8 no outgoing call is placed here, but the room ids above are
        // still stored.
        if (mExtraType != 7 && mExtraType != 8) {
            val userList: MutableList<String> = ArrayList()
            userList.add(anchorId.toString())
            App.sCall().call(
                userList, videoType, config.j, config.b,
                CacheData.mSex, 0, config.roomId
            )
        }
        App.sCall().setHandsFree(true)
        mLv = config.c
        mAvatarLv = config.d
        otherLv = config.e
        otherAvatarLv = config.f
        isFollow = config.g
        logIfEnabled {
            LogUtil.d(
                TAG, "打电话付费方价格--付费方 ID= " + config.i
                        + "--当前用户 ID= " + CacheData.mUserId
            )
        }
        // The earner check (config.l) comes before the payer check (config.i), so a user matching
        // both is treated as the earner. A user matching neither gets the free-call mode with both
        // price labels hidden.
        if (CacheData.mUserId == config.l) {
            // 收益方
            payType = 1
            payMoney = config.m
            logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 收益方:") }
            findViewById<TextView>(R.id.call_tv_num).visibility = View.VISIBLE
            findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
            findViewById<TextView>(R.id.call_tv_num).text = "接通后将收益" + payMoney + "钻石/分钟"
        } else {
            if (CacheData.mUserId == config.i) {
                // 付费方
                payType = 2
                logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 付费方") }
                findViewById<TextView>(R.id.call_tv_num).visibility = View.VISIBLE
                if (null != findViewById<TextView>(R.id.call_remind_pay)) {
                    findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
                }
                Constants.mPayUserId = config.i
                // The server text in config.r takes priority. Only when it is empty is the cost
                // built from soundnum.
                if (!TextUtils.isEmpty(config.r)) {
                    findViewById<TextView>(R.id.call_tv_num).text = config.r
                } else {
                    findViewById<TextView>(R.id.call_tv_num).text = "接通后将消耗" + soundnum + "金币/分钟"
                }
            } else {
                payType = 0
                logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 默认模式") }
                findViewById<TextView>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
            }
        }
    }

    override fun getImPageInfoSuccess(userVideoInfo: impageinfo) {
        logIfEnabled { LogUtil.d(TAG, "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.p + " ： " + userVideoInfo.e) }
        // This writes the base library's CacheData, which is a different class from the CacheData
        // used elsewhere in this file.
        com.callenia.baselibrary.utils.CacheData.mixVideo = userVideoInfo.mixedFlow
        callReportTime = userVideoInfo.callReportTime
        anchorNick = userVideoInfo.tName
        anchorAvatar = userVideoInfo.z

        GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.certificate_img2),CacheData.mAvatar)
        GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.certificate_img3),anchorAvatar)
        forbidSendGift = userVideoInfo.isPayWarn
        Constants.mPayUserId = userVideoInfo.payUserId
        logIfEnabled { LogUtil.d(TAG, "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.p + " ： " + userVideoInfo.e) }
        // Every call appends to messageData with no dedupe, so a repeated page-info callback adds
        // the message again. The p message always comes before any risk tip.
        messageData.add(
            MessageBean(
                CacheData.mUserId.toString(), "", userVideoInfo.p, CacheData.mUserLv,
                CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()
            )
        )
        if (CacheData.mSex == 0) {
            // Location rows 2 and 3 are hidden for videoType 1 and 3 and shown otherwise. The
            // first row and all texts are set whenever mSex is 0.
            if (videoType == 1 || videoType == 3) {
                findViewById<LinearLayout>(R.id.call_dinwei_lin2).visibility = View.GONE
                findViewById<LinearLayout>(R.id.call_dinwei_lin3).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.call_dinwei_lin2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.call_dinwei_lin3).visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.call_dinwei_lin).visibility = View.VISIBLE
            findViewById<TextView>(R.id.call_dinwei_text).text = userVideoInfo.l
            findViewById<TextView>(R.id.call_dinwei_text2).text = userVideoInfo.l
            findViewById<TextView>(R.id.call_dinwei_text3).text = userVideoInfo.l
            findViewById<TextView>(R.id.sound_dinwei2).text = userVideoInfo.l
        } else {
            findViewById<LinearLayout>(R.id.call_dinwei_lin).visibility = View.GONE
            findViewById<LinearLayout>(R.id.call_dinwei_lin2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.call_dinwei_lin3).visibility = View.GONE
        }
        logIfEnabled { LogUtil.d(TAG, "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.d + " ： " + userVideoInfo.e) }
        // Balance comes from d for videoType 1 or 3 and from e for any other type.
        if (videoType == 1 || videoType == 3) {
            gold = userVideoInfo.d
            findViewById<TextView>(R.id.sound_dinwei2).visibility = View.VISIBLE
        } else {
            gold = userVideoInfo.e
            findViewById<TextView>(R.id.sound_dinwei2).visibility = View.GONE
        }
        // Nicknames are filled in only when an avatar is present, so an empty avatar leaves the
        // previous nick text.
        if (!TextUtils.isEmpty(anchorAvatar)) {
            if (videoType == 1 || videoType == 3) {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar),anchorAvatar)
            } else {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar2),anchorAvatar)
            }
            findViewById<TextView>(R.id.tv_nick).text = anchorNick
            findViewById<TextView>(R.id.tv_nick2).text = anchorNick
        }
        // An empty or null riskTip adds no message.
        if (userVideoInfo.riskTip != null && userVideoInfo.riskTip != "") {
            messageData.add(
                MessageBean(
                    CacheData.mUserId.toString(), "", userVideoInfo.riskTip,
                    CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()
                )
            )
        }
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

}
