/*
 * Runs the screen for placing an outgoing one-to-one voice or video call, and for the call itself
 * once the other side accepts. initData reads the callee and call type from the intent, then
 * either asks CallPresenter for a room or reuses cached speed-dating room info. getRoomIdSuccess
 * dials through App.sCall() and picks the payer or earner price text. EventBus subscribers drive
 * the rest: VideoStart switches to the in-call layout or ends the call, EventVideoInfo carries
 * gift, camera, heartbeat and balance messages, and EventCallTime ticks the call clock. Global
 * flags in Constants, CacheData and IMAgent are set on entry and cleared in recycleRes, reached
 * through finishPage (guarded by isBackOut) or directly.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.Gift
import com.callenia.baselibrary.bean.GiftInfoBean
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.IdT
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.callvideoJP
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.event.CallHeartbeatEvent
import com.callenia.baselibrary.event.EventCallTime
import com.callenia.baselibrary.event.EventImKick
import com.callenia.baselibrary.event.EventRestartVideoPage
import com.callenia.baselibrary.event.EventVideoInfo
import com.callenia.baselibrary.event.NoGoldEve
import com.callenia.baselibrary.event.ShenCeTrackEvent
import com.callenia.baselibrary.event.ShenCeTrackType
import com.callenia.baselibrary.eventbus.EventCallVideoState
import com.callenia.baselibrary.eventbus.EventCalling
import com.callenia.baselibrary.eventbus.EventSex
import com.callenia.baselibrary.eventbus.EventVideoRemind
import com.callenia.baselibrary.eventbus.EventVideoWarring
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.GiftAnimation
import com.callenia.baselibrary.manager.GiftPlayHelper
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.daltavia.frame.utils.ktx.click
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGAImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qgame.animplayer.AnimView
import com.tencent.rtmp.ui.TXCloudVideoView
import java.io.BufferedInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.UUID
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.json.JSONException
import org.json.JSONObject
import zyxd.fish.imnewlib.gift.IMGiftAgent
import zyxd.fish.imnewlib.gift.QuicklyGiftHelper
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EnterRoom
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.event.chat_send
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.base.ChatInfo
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.CallPageHelper
import zyxd.fish.live.manager.MyDialogManager
import zyxd.fish.live.manager.MyVideoManager
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.mvp.presenter.CallPresenter
import zyxd.fish.live.mvp.presenter.ChatEndPresenter
import zyxd.fish.live.mvp.presenter.ChatPresenter
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.presenter.CallPagePresenter
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.ui.view.FixedTextureVideoView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.GiftUtil
import zyxd.fish.live.utils.ImUtils
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.SoftKeyBoardListener
import zyxd.fish.live.utils.showToast

/**
 * 视频通话拨打/接听页面
 */
class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack, CallPageView {
    private val TAG = "CallActivity_flag_"

    var videopath_img = ""
    var orderid: String = ""
    /**
     * 0 when the user neither pays nor earns, 1 for the earner, 2 for the payer. Set in
     * getRoomIdSuccess and read by dealAcceptCall and callHeartbeatEvent to pick the price text.
     */
    var payType = 0
    /**
     * Milliseconds, 5000 by default. getcheckVideoCallSuccess replaces it with the response's a
     * field times 1000 when that field is positive, so 8 gives 8000.
     */
    var JPvideo_time = 5000
    var gold: Long = 0
    var chatsex = 0
    /**
     * Time in milliseconds of the last jump to the end page. gotoVideoEndAt compares against it,
     * so two hang-up paths within 2 seconds open the end page only once.
     */
    private var toEndAtTime: Long = 0
    /**
     * Coins per minute shown to the payer. Starts from the soundnum extra; callHeartbeatEvent
     * overwrites it whenever the heartbeat carries a positive fee.
     */
    var soundnum: Long = 0
    /**
     * Diamonds per minute shown to the earner. Taken from config.endTime and replaced by a
     * positive heartbeat fee.
     */
    var payMoney: Long = 0
    /**
     * Once true, the low-balance countdown shows in the small call_pay_icon instead of the
     * call_balance_lin panel. Set when the user taps recharge or close on the panel, or when the
     * balance message arrives while the chat page is open over the float window.
     */
    var isclosePay = false
    private var roomId = 0
    private var type = 0
    private var anchorId: Long = 0
    private var anchorAvatar: String = ""
    private var anchorNick: String = ""
    /**
     * Entry type from the intent, 2 when absent. Values 7 and 8 mark speed-dating calls: they use
     * cached room info, skip dialing in getRoomIdSuccess and show the end dialog in onDestroy.
     * Value 8 also suppresses the end page.
     */
    private var mExtraType = 2
    /**
     * Types 1 and 3 are treated as voice calls and 2 and 4 as video throughout. initData
     * overwrites this default with the extra, whose own default is 1.
     */
    private var videoType = 2
    private var discountType = 0
    private var callRecordId: Long = 0
    /**
     * Copy of second, kept for the hang-up call and for tracking; receiveCallTime updates both on
     * each tick.
     */
    private var consumeTime = 0
    /**
     * Number of EventCallTime ticks handled so far; acceptView only acts while it is 10 or below.
     */
    private var second = 0
    private var hangup = false
    private var isCloseVideo = false
    /**
     * Stays -1 until the remote camera state is first set. dealAcceptCall uses -1 to mark the
     * other camera as closed on a repeated accept, and the camera events set it to 1.
     */
    private var isCloseVideoInit = -1
    private var isStopVideo = false
    private var closeVideoBgView: LinearLayout? = null//关闭摄像头的背景
    private var sexBgView: View? = null
    private var showFloat = false //是否切换到悬浮窗
    /**
     * Makes finishPage start recycleRes once per page; recycleRes itself has no such guard.
     */
    private var isBackOut = false
    /**
     * Set when a VideoStart event ends the call. Later VideoStart events and a code-1 heartbeat
     * result are then ignored.
     */
    private var isFinish = false
    private var isFollow = false
    private var isOpenSex = false
    private var isSpeedDating = false
    private var hasClickSmallVideoView = false
    /**
     * True while the remote picture fills the screen and the own picture is the small window. The
     * two tap handlers flip it and call the matching zoom method.
     */
    private var isSmall = true
    /**
     * Toggle for call_startPreview. In voice calls it is the hands-free state; in video calls it
     * is the flag passed to switchCamera. Starts true, matching setHandsFree(true) in
     * getRoomIdSuccess.
     */
    private var hftype = true
    /**
     * 1 after zoomFriendVideo, 2 after zoomOwnVideo.
     */
    private var state = 1

    private var firstPressedTime: Long = 0
    /**
     * Filled from isPayWarn in getImPageInfoSuccess. While it is set and CacheData.forbidSendGift
     * is false, the gift button first shows the forbid dialog and then the plain gift list.
     */
    private var forbidSendGift = false //是否禁止送礼
    private var messageAdapter: MsgAdapter? = null
    /**
     * Backing list of the message RecyclerView. Items added before the adapter exists, as in
     * getImPageInfoSuccess, appear once showAcceptUserInfo creates MsgAdapter over this same list.
     */
    private var messageData: MutableList<MessageBean> = ArrayList()
    private var isShowAccept = false //是否是被叫界面
    private var isAccept = false //是否点击接听
    /**
     * Defaults to 40 and is replaced by the server value in getImPageInfoSuccess.
     */
    private var callReportTime = 40
    private var giftCount = 0
    /**
     * Stored by clickGift so sendGiftSuccess can build the gift message. sendGiftSuccess
     * dereferences it with !!, so a clickGift must come first.
     */
    private var giftItem: GiftItem? = null
    private var mGiftDialog: AlertDialog? = null
    private var mLv = 0
    private var mAvatarLv = 0
    private var otherLv = 0
    private var otherAvatarLv = 0
    private var friendsCloseVideo = false //对方关闭摄像头
    private var source: String? = ""
    private var price: String? = ""
    private var str_roomId = ""
    private var istanchuan = true;

    /**
     * Size of the small video window. Taken from AppUtils in initView while still 0 and used by
     * both zoom methods.
     */
    private var defaultLocalwidth: Int = 0 //小视频窗口
    private var defaultLocalHeight: Int = 0
    private var l: Int = 0
    private var t: Int = 0
    private var r: Int = 0
    private var b: Int = 0

    private val mPresenter: CallPresenter by lazy { CallPresenter() }

    private val mChatEndPresenter: ChatEndPresenter by lazy { ChatEndPresenter() }

    private val mChatPresenter: ChatPresenter by lazy { ChatPresenter() }

    private val pageHelper: CallPageHelper by lazy { CallPageHelper() }

    /**
     * Page presenter whose members supply the timer, heartbeat, dialogs, soft keyboard manager,
     * end tone player and gift player used below.
     */
    val callPresenter: CallPagePresenter by lazy { CallPagePresenter(this) }

    // 快捷礼物
    private val quicklyGiftHelper: QuicklyGiftHelper by lazy {
        // Created on first use with the anchorId current at that moment, so it must be touched
        // only after initData has read the intent. In this code the first touch is in
        // showAcceptUserInfo or onDestroy.
        QuicklyGiftHelper(findViewById<ViewStub>(R.id.viewStubQuicklyGift), anchorId, 2)
    }

    private val mGiftUtils by lazy { GiftUtil() }

    /**
     * Resets call-wide flags before the page builds its views. KEY_START_VIDEO_TIME is set to 0,
     * and receiverHeart only matches a hang-up notice against a non-zero saved start time, so a
     * notice from an earlier call cannot end this one. Speed-dating entries (7, 8) close the
     * speed-dating page; other entries reset the call exit flag instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServerTimeUtil.init(CacheData.mUserId)
        SpeedDatingHelper.setSpeedDating(true)
        Constants.isVideoIng = false
        SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, 0)
        // Read here so the speed-dating branch below can run; initData reads it again.
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)

        isStopVideo = false;
        payType = 0;
        payMoney = 0;
        Constants.isOnCalling = true;
        Constants.hasOpenCallActivity = true;
        IMAgent.callingType = 2

        isCloseVideoInit = -1


        Constants.isCommunication = false
        callPresenter.initCallTime()
        when (mExtraType) {
            7, 8 -> {
                SpeedDatingHelper.closeSpeedDatingPageBoy()
            }
            else -> {
                App.sCall().resetExitFlag()
            }
        }
    }


    /**
     * Reads the call target from the intent and starts the room request. It must run before
     * quicklyGiftHelper is first used, because that helper captures anchorId.
     */
    override fun initData() {
        IMAgent.isCalling = true
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        source = intent.getStringExtra("source")
        price = intent.getStringExtra("price")
        videoType = intent.getIntExtra(
            "video_type",
            1
        )
        anchorId = intent.getLongExtra("user_id", 0)
        LogUtil.reportCallVideo(TAG, 0, "", anchorId, 0L, "调起拨打电话界面")
        callPresenter.setUserId(anchorId)
        discountType = intent.getIntExtra("discountType", 0)
        Constants.answerUserId = AppUtil.toString(anchorId)
        val avatar = intent.getStringExtra("user_avatar")
        // An empty or missing avatar or nickname leaves the previous value, the empty string by
        // default. getImPageInfoSuccess later replaces both with server values.
        if (!TextUtils.isEmpty(avatar) && avatar != null && avatar != "") {
            anchorAvatar = avatar
        }
        val nickname = intent.getStringExtra("user_nick")
        if (!TextUtils.isEmpty(nickname) && nickname != null && nickname != "") {
            anchorNick = nickname
        }
        LogUtil.reportLog(TAG, "拨打电话：" + anchorId + "_" + anchorNick)
        soundnum = intent.getLongExtra("soundnum", 0)
        logIfEnabled {
            LogUtil.d(TAG, "拨打的用户id支付金额：" + soundnum)
        }
        chatsex =
            intent.getIntExtra("chatsex", 0)
        // orderid stays empty when the extra is absent.
        if (intent.getStringExtra("orderid") != null) {
            orderid = intent.getStringExtra("orderid")!!
        }
        // Request type: 1 for voice types 1 and 3, 2 for everything else, so videoType 4 maps to
        // 2.
        type = if (videoType == 1 || videoType == 3) {
            1
        } else {
            2
        }
        // Without a callee id there is nothing to dial. The hang-up is tracked with a reason, and
        // the page closes before any room request or ringtone.
        if (anchorId == 0L) {
            callPresenter.trackHangUp(
                anchorId,
                anchorNick,
                0L,
                price,
                false,
                "拨打的对方用户id为空",
                source
            )
            finishPage(11)
            return
        }
        when (mExtraType) {

            // Speed-dating calls reuse the room info cached by SpeedDatingHelper. The presenter is
            // attached before the info is handed over; when nothing is cached, no room is loaded
            // here.
            7, 8 -> {
                val roomInfo = SpeedDatingHelper.getRoomInfo()
                if (roomInfo != null) {
                    LogUtil.d(TAG, "视频速配信息加载 1")
                    mPresenter.attachView(this@CallActivity)
                    mPresenter.handleGetRoomSuccess(roomInfo, 0)
                }
            }
            else -> {
                // Normal calls ask the server for a room, passing the flag from YiDunHelper, and
                // start the dialing tone. handleClickCancel, recycleRes and the VideoStart handler
                // stop that tone.
                val enableCallStamp = YiDunHelper.getVideoCall()
                val videoRoom =
                    VideoInfoRequest(
                        CacheData.mUserId, anchorId, type, orderid,
                        discountType, enableCallStamp, ""
                    )
                mPresenter.getRoomId(videoRoom)
                RingToneHelper.getInstance().playCalling()
            }
        }
        // Only gender 1 gets the camera toggle. updateViewTime(2000) drops taps less than 2
        // seconds apart. After the toggle, Constants.isCloseVideo holds the negation of the new
        // isCloseVideo, the same pairing enterroom uses.
        if (AppUtils.getMyGender() == 1) {
            findViewById<LinearLayout>(R.id.close_video_lin).visible()
            findViewById<LinearLayout>(R.id.close_video_lin).click {
                if (AppUtils.updateViewTime(2000)) {
                    if (isCloseVideo) {
                        openCamera()
                    } else {
                        closeCamera()
                    }
                    Constants.isCloseVideo=!isCloseVideo;
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.close_video_lin).gone()
        }

    }


    //切换大小视频
    private fun zoomOwnVideo(myVideoView: MyTxCloudView, friendVideoView: MyTxCloudView) {
        logIfEnabled {
            LogUtil.d(TAG, "切换视频 call 自己大视频")
        }
        // Makes the own picture fill the screen and turns the remote picture into the small
        // window. state 2 records this layout; zoomFriendVideo is the mirror.
        state = 2;
        myVideoView.setBigView(true)
        friendVideoView.setBigView(false)
        friendVideoView.visibility = View.VISIBLE
        // The closed-camera layer lives inside the remote view. It is dropped here, and callers
        // re-add it through updateCloseViewBgView when it is still needed.
        if (closeVideoBgView != null) {
            friendVideoView.removeView(closeVideoBgView)
            closeVideoBgView = null
        }
        // Both video views must share this RelativeLayout parent. They are removed and re-added
        // because a RelativeLayout draws later children on top: the full-screen view goes in first
        // and the small window second, so the small one stays visible.
        val rllLocalVideoParent = myVideoView.parent as RelativeLayout
        rllLocalVideoParent.removeView(friendVideoView)
        rllLocalVideoParent.removeView(myVideoView)
        myVideoView.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Small window: default size, 30 px from the top, aligned right.
        val params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        params.topMargin = 30
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        friendVideoView.layoutParams = params
        rllLocalVideoParent.addView(myVideoView)
        rllLocalVideoParent.addView(friendVideoView)
        // Re-adding the videos puts them above the controls, so each control and both gift
        // animation views are raised again.
        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        findViewById<TextView>(R.id.call_tv_num).bringToFront()
        findViewById<TextView>(R.id.call_remind_pay).bringToFront()
        findViewById<RelativeLayout>(R.id.call_balance_lin).bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<SVGAImageView>(R.id.animationView1).bringToFront()
        findViewById<AnimView>(R.id.video_animview).bringToFront()
        // With the own camera off, the now large own view shows the self background; closeCamera
        // picks the same image when isSmall is false.
        if (isCloseVideo) {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.hntl.tl.R.mipmap.close_video_bg_self
        }
    }

    /**
     * Passed to App.sCall().openCamera in both enterroom and openCamera.
     */
    private var isFrontCamera = true

    /**
     * Seconds left on the low-balance countdown, -1 when there is none. Set from the
     * InsufficientBalance message and lowered by one per EventCallTime tick while above 0.
     */
    private var BalanceTime = -1

    /**
     * Keeps the message list clear of the keyboard. When the keyboard shows, the list height goes
     * to 80 through mSoftManager. When it hides, the input row and its dim cover are hidden and
     * the height goes back to 160.
     */
    private val onSoftKeyBoardChangeListener: SoftKeyBoardListener.OnSoftKeyBoardChangeListener =
        object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                //键盘弹出的时候
                callPresenter.mSoftManager.dynamicChangeListViewH(
                    80,
                    findViewById<MaxHeightRecyclerView>(R.id.lv_message)
                )
            }

            override fun keyBoardHide(height: Int) {
                //键盘隐藏的时候
                findViewById<View>(R.id.v_hide).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layout_send_msg).visibility = View.GONE
                callPresenter.mSoftManager.dynamicChangeListViewH(
                    160,
                    findViewById<MaxHeightRecyclerView>(R.id.lv_message)
                )
            }
        }


    /**
     * Swaps the two video views so the remote one fills the screen and the local one becomes the
     * small window; zoomOwnVideo does the reverse.
     */
    private fun zoomFriendVideo(friendsVideoView: MyTxCloudView, myVideoView: MyTxCloudView) {
        logIfEnabled { LogUtil.d(TAG,"切换视频 call 自己小视频") }
        state =1 //切换成功了
        myVideoView.setBigView(false)
        friendsVideoView.setBigView(true)
        friendsVideoView.visibility = View.VISIBLE
        if (closeVideoBgView != null) {
            friendsVideoView.removeView(closeVideoBgView)
            closeVideoBgView =null
        }
        friendsVideoView.visibility = View.VISIBLE
        // As in zoomOwnVideo, the full-screen view is added first and the own small window second,
        // so the own window draws on top.
        val group = friendsVideoView.parent as RelativeLayout
        group.removeView(myVideoView)
        group.removeView(friendsVideoView)
        // 添加大视频
        friendsVideoView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 添加小视频
        val params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        params.topMargin = 30
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        myVideoView.layoutParams = params
        group.addView(friendsVideoView)
        group.addView(myVideoView)
        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        findViewById<TextView>(R.id.call_tv_num).bringToFront()
        findViewById<TextView>(R.id.call_remind_pay).bringToFront()
        findViewById<RelativeLayout>(R.id.call_balance_lin).bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<SVGAImageView>(R.id.animationView1).bringToFront()//礼物
        findViewById<AnimView>(R.id.video_animview).bringToFront()//礼物

        //切换是关闭的视频的情况
        if (isCloseVideo) {
            // In the small-window state the own closed camera uses video_close_bg, matching
            // closeCamera when isSmall is true.
            val myvideo = findViewById<MyTxCloudView>(R.id.myvideo)
            myvideo.setBackgroundResource(com.hntl.tl.R.mipmap.video_close_bg)
        }
    }

    /**
     * Wires the controls and attaches the three MVP presenters. Constants.callLength is reset to 0
     * here; it grows on each EventCallTime tick and gotoVideoEndAt reads it.
     */
    override fun initView() {
        logIfEnabled { LogUtil.d(TAG,"通话页面")}
        Constants.isCall = 1
        Constants.callLength = 0
        Constants.isCloseVideo = false
        // Computed only once; both zoom methods size the small window from these values.
        if (defaultLocalwidth == 0)defaultLocalwidth =  AppUtils.getSmallVideoWidth(this)
        if (defaultLocalHeight == 0)defaultLocalHeight = AppUtils.getSmallVideoHeight(this)
        findViewById<RelativeLayout>(R.id.call_balance_lin).setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.call_pay_icon).setOnClickListener {
            AppUtils.setViewClickableTime(findViewById<TextView>(R.id.call_pay_icon), 1000)
            DialogUtil.showRechargeDialog("拨打方：余额不足倒计时弹窗缩略图")
            AppUtils.trackEvent(this, "click_qczxfy_InVedioCall")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.call_balance_pay).setOnClickListener {
            isclosePay =true
            findViewById<RelativeLayout>(R.id.call_balance_lin).visibility = View.GONE
            AppUtils.setViewClickableTime(findViewById<TextView>(R.id.call_balance_pay),1000)
            DialogUtil.showRechargeDialog("拨打方：余额不足倒计时弹窗按钮")
            AppUtils.trackEvent(this, "click_bzyfztk_qcz_InVedioCall")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<ImageView>(R.id.call_balance_close).setOnClickListener {
            isclosePay =true
            findViewById<RelativeLayout>(R.id.call_balance_lin).visibility = View.GONE
            findViewById<TextView>(R.id.call_pay_icon).visibility = View.VISIBLE
            AppUtils.trackEvent(this, "click_bzyfztk_close_InVedioCall")
            AppUtils.trackEvent(this, "pop_qczxfy_InVedioCall")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Tap on the own picture. Before the call is accepted, and right after a drag (isMove set
        // by MyTxCloudView), the tap is only tracked. The drag flag is cleared so the next tap
        // counts.
        findViewById<MyTxCloudView>(R.id.myvideo).setOnClickListener {
            logIfEnabled {
                LogUtil.d(TAG, "小窗口自己头像 被点击")
            }

            if (!isAccept){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (findViewById<MyTxCloudView>(R.id.myvideo).isMove) {
                findViewById<MyTxCloudView>(R.id.myvideo).isMove = false
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            //视频大小窗口切换
            if (AppUtils.updateViewTime(2000)){
                // Acts only when the own picture is the small window, making it full screen. The
                // swap drops the closed-camera layer, so updateCloseViewBgView adds it back if the
                // other camera is off.
                if (isSmall){
                    isSmall = false
                    hasClickSmallVideoView = true
                    zoomOwnVideo(findViewById(R.id.myvideo),findViewById(R.id.default_other_view))
                    AppUtil.trackEvent(this,"click_LittleWindow_VideoCall")
                    //当前处于小窗口，设置点击状态,点击展示背景图片
                    updateCloseViewBgView(1)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Mirror of the own-picture handler: tapping the remote picture while it is small makes it
        // full screen again and sets isSmall back to true.
        findViewById<MyTxCloudView>(R.id.default_other_view).setOnClickListener {
            logIfEnabled {
                LogUtil.d(TAG, "默认对方头像 被点击")
            }
            if (!isAccept){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (findViewById<MyTxCloudView>(R.id.default_other_view).isMove) {
                findViewById<MyTxCloudView>(R.id.default_other_view).isMove = false
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            //视频大小窗口切换
            //点击对方小视频状态切换
            if (AppUtils.updateViewTime(2000)){
                if (!isSmall){
                    isSmall = true
                    hasClickSmallVideoView= true
                    zoomFriendVideo(findViewById(R.id.default_other_view),findViewById(R.id.myvideo))
                    AppUtil.trackEvent(this,"click_LittleWindow_VideoCall")
                    updateCloseViewBgView(2)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Turns the screen on and keeps it on while the page is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mPresenter.attachView(this)
        mChatEndPresenter.attachView(this)
        mChatPresenter.attachView(this)
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener)
        showUserInfo()
        mChatPresenter.getImPageInfo(QuickTipsRequest(CacheData.mUserId,anchorId))
        Log.i("HomeActivityAndCall","videoType =  $videoType")
        // Both genders see layout_bottom1. For gender 0, video types 2 and 4 use showCallSound3
        // and the other types use showCallSound2; other users get showCallSound for every type.
        if ( CacheData.mSex==0){
            findViewById<RelativeLayout>(R.id.layout_bottom1).visibility = View.VISIBLE
            if (videoType == 2||videoType ==4){
                callPresenter.mDialogHelper.showCallSound3(this)
            }else{
                callPresenter.mDialogHelper.showCallSound2(this)
            }

        }else{
            findViewById<RelativeLayout>(R.id.layout_bottom1).visibility = View.VISIBLE
            if (videoType == 2||videoType ==4){
                callPresenter.mDialogHelper.showCallSound(this)
            }else{
                callPresenter.mDialogHelper.showCallSound(this)
            }
        }

        // 取消拨打
        findViewById<LinearLayout>(R.id.btn_hang).setOnClickListener{
            logIfEnabled {
                LogUtil.d(TAG, "发送消息-取消拨打")
            }
            handleClickCancel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 窗口化
        findViewById<ImageView>(R.id.call_xfk_ic).setOnClickListener{
            if (!AppUtils.updateViewTime11(1500)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (closeVideoBgView != null&&findViewById<MyTxCloudView>(R.id.default_other_view)!=null){
                closeVideoBgView!!.removeAllViews()
                findViewById<MyTxCloudView>(R.id.default_other_view).removeView(closeVideoBgView)
                closeVideoBgView =null
            }
            if (requestOverlayPermission()){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            AppUtil.trackEvent(this, "click_SmallWindow_InvideoCall")
            if (videoType ==2||videoType ==4){
                showFloatView()
                val info = ChatInfo()
                info.type = 1
                info.id = anchorId.toString()
                info.chatName = anchorNick
                MFGT.gotoHomeActivity(this)
            }else{
                showFloatView()
                MFGT.gotoHomeActivity(this)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Voice calls toggle the speaker and show a toast. Video calls flip hftype and pass it to
        // switchCamera, so taps alternate between the two values.
        findViewById<ImageView>(R.id.call_startPreview).setOnClickListener{
            if (videoType == 1 || videoType == 3) {
                if (hftype) {
                    hftype = false
                    App.sCall().setHandsFree(hftype)
                    findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.hntl.tl.R.mipmap.sound_hf2)
                    showToast(this,this,"声音将从听筒播放")
                } else {
                    hftype = true
                    App.sCall().setHandsFree(hftype)
                    findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.hntl.tl.R.mipmap.sound_hf)
                    showToast(this,this,"声音将从扬声器播放")
                }
            } else {
                if (hftype) {
                    hftype = false
                    App.sCall().switchCamera(hftype)
                } else {
                    hftype = true
                    App.sCall().switchCamera(hftype)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // CacheData.iscall marks a call page as open; the exit paths below clear it together with
        // iswindow.
        CacheData.iscall =true
        GiftAnimation.onDestroy()
    }
    //挂断电话
    private fun handleClickCancel(){
        // Cancel from the cancel button or the IM kick event. It marks the cancel, reports it with
        // the cached room id, stops the ringtone, tells the call SDK and closes through
        // finishPage(2). Unlike hangup, it never considers the end page.
        callPresenter.clickCancelCall()
        Constants.isCancelCall = 1
        IMAgent.callingType = 0
        val videoCallRoomId = VideoChatHelper.getVideoCallRoomId()
        val data = VideoCall(
            CacheData.mUserId,
            anchorId,
            mExtraType,
            "",
            videoCallRoomId
        )
        mChatEndPresenter.getcancelCall(data)
        RingToneHelper.getInstance().stop("21")
        logIfEnabled { LogUtil.d(TAG,"挂断电话") }
        App.sCall().onCallingCancel(anchorId.toString())
        CacheData.iscall =false
        CacheData.iswindow =false
        finishPage(2)
    }

    /**
     * Covers the remote picture with a full-size dark layer holding the camera-off view from
     * AppUtil. The layer is kept in closeVideoBgView so the zoom methods, the float button and
     * dealAcceptCall can remove or hide it later.
     */
    private fun addVideoCloseBgView(friendsVideoView: TXCloudVideoView) {
        logIfEnabled { LogUtil.print(TAG, "添加关闭摄像头背景2：$friendsCloseVideo") }
        friendsVideoView.visibility = View.VISIBLE
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        closeVideoBgView = LinearLayout(this)
        closeVideoBgView!!.setBackgroundColor(Color.parseColor("#1B1B2E"))
        closeVideoBgView!!.orientation = LinearLayout.VERTICAL
        closeVideoBgView?.layoutParams = params
        closeVideoBgView!!.gravity = Gravity.CENTER
        // getVideoCloseViewBg may return null; the dark layer is added to the remote view even
        // then.
        val view = AppUtil.getVideoCloseViewBg(this, "对方已关闭摄像头")
        if (view != null && closeVideoBgView != null) {
            closeVideoBgView!!.addView(view)
        }
        friendsVideoView.addView(closeVideoBgView)
    }

    /**
     * 挂断
     */
    override fun sureExitRoom(source: String) {
        // Override from the page view; receiverHeart also calls it. Float windows go first, then
        // hangup(1) reports the end and may open the end page, and finishPage(1) tears down.
        logIfEnabled { LogUtil.d(TAG, "挂断电话哦") }
        VoiceFloatManager.remove()
        logIfEnabled { LogUtil.d(TAG, "视频通话流程 sureExitRoom") }
        CacheData.apply { iscall = false;iswindow = false }
        logIfEnabled { LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity hangup 1") }
        hangup(1, source)
        finishPage(1)
    }

    /**
     * 关闭页面
     */
    private fun finishPage(tag:Int) {
        // The tag only shows up in the log. The first call sets isBackOut and runs recycleRes(6);
        // later calls return at once, so the several end branches can all call it without
        // repeating teardown.
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut enter:$tag") }
        if (isBackOut) {
            logIfEnabled { LogUtil.print(TAG, "video activity call backOut already executed finish page") }
            return
        }
        isBackOut = true
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut start") }
        recycleRes(6)
    }

    /**
     * Ends a connected call. The call SDK gets the duration in consumeTime plus the source text,
     * the server gets a disconnect report with the cached room id, and gotoVideoEndAt decides on
     * the end page. It does not close the page; its callers do that themselves.
     */
    private fun hangup(hangUpType: Int, source: String) {
        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程_挂断5")
            LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity,hangUpType: $hangUpType")
        }
        App.sCall().hangup(anchorId.toString(), consumeTime, videoType, source)
        val videoRoomId = VideoChatHelper.getVideoCallRoomId()
        mChatEndPresenter.disconnectCall(VideoCall(CacheData.mUserId, anchorId, mExtraType, "", videoRoomId))
        gotoVideoEndAt(hangUpType)
    }

    /**
     * Splits the dialing layout by type (lin_call for voice, lin_call2 for video) and wires the
     * close and gift buttons used both before and during the call.
     */
    private fun showUserInfo() {//基础的一些View 事件处理
        if (videoType == 1 || videoType == 3) {
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iv_close_live).setOnClickListener {
            // 距第一次点击超过2秒才弹出挽留弹窗
            if (System.currentTimeMillis() - firstPressedTime > 2000) {
                callPresenter.retentionVideoDialog(
                    this,
                    "缘分不易，确定要挂断吗？", "留下", "去意已决", this);
            }
        }
        findViewById<ImageView>(R.id.btn_gift).setOnClickListener {
            // When the server flagged a pay warning and CacheData.forbidSendGift is false, a
            // notice dialog runs first and then loads the gift list. That path continues through
            // getGiftListSuccess, clickGift and sendGiftSuccess. Otherwise IMGiftAgent shows its
            // own panel and reports each send through the callback.
            if (forbidSendGift && !CacheData.forbidSendGift) {
                MyDialogManager.forbidGift {
                    val giftlistReq = giftlistReq(CacheData.mUserId, 1)
                    mPresenter.getGiftList(giftlistReq)
                }
            } else {
                val giftAgent = IMGiftAgent()
                giftAgent.setGiftCallBack { gold, gift, price ->
                    logIfEnabled { LogUtil.d(TAG, "送礼回调 gold: $gold") }
                    // A Gold result goes to sendGiftSuccess2, which also updates the levels.
                    // Without one, only the price string is known and sendGiftSuccess3 is used.
                    if (gold != null) {
                        sendGiftSuccess2(gold, gift)
                    } else {
                        sendGiftSuccess3(price, gift)
                    }
                }
                giftAgent.setCertificateView(
                    findViewById(R.id.certificate_text1),
                    findViewById(R.id.certificate_text2),
                    findViewById(R.id.certificate_text3),
                    findViewById(R.id.certificate_text4),
                    findViewById(R.id.certificate_img1),
                    findViewById(R.id.chat_certificate)
                )
                AppUtil.showGiftOnVideoPage(
                    this, giftAgent,
                    findViewById<SVGAImageView>(R.id.animationView1),
                    AppUtils.longToStr(anchorId), anchorNick,
                    findViewById<AnimView>(R.id.video_animview), callPresenter.giftPlayHelper
                )
            }
        }
    }

    /**
     * Does not reset the call flags; recycleRes does that. For speed-dating entries it shows the
     * end dialog from SpeedDatingHelper.
     */
    override fun onDestroy() {
        super.onDestroy()
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut onDestroy") }
        SpeedDatingHelper.setSpeedDating(false)
        quicklyGiftHelper.onViewDestroy()
        if (mExtraType == 7 || mExtraType == 8) {
            SpeedDatingHelper.showCallEndDialog()
        }
        LogUtil.reportCallVideo(TAG, 0, anchorNick, anchorId, second.toLong(), "页面销毁onDestroy")
    }

    // 回收资源
    fun recycleRes(flag:Int) {
        // Tears down the call and finishes the page. Reached from finishPage and, without that
        // guard, from eventCalling, receiveCallTime and receiverHeart. Global flags are reset
        // first, so other pages see no call in progress and finish() still runs even if the SDK or
        // view cleanup below throws.
        logIfEnabled { LogUtil.d(TAG, "CallHeartHelper_recycleRes:$flag") }
        SpeedDatingHelper.saveRoomInfo(null)
        YiDunHelper.resetVideoCall()
        AppUtils.updateHangUpInfo(null)
        callPresenter.onDestroy()
        ZyBaseAgent.clearVideoPage() // 清除主播通话信息
        callPresenter.videoRemindHelper.onDestroy(this)
        callPresenter.giftPlayHelper.quit()
        Constants.isVideoIng = false
        // isStopVideo makes any later EventCallTime tick take the stop branch, which keeps
        // CacheData.videoIng and Constants.isCommunication false.
        isStopVideo = true
        CacheData.videoIng = false
        IMAgent.callingType = 0
        Constants.callType =  0
        Constants.isCommunication = false
        // The reset is repeated 1.2 s later, so a value set true in between is cleared again.
        postDelay(1200) { Constants.isCommunication = false }
        Constants.isOnCalling = false
        Constants.mPayUserId = 0
        IMAgent.callingType = 0
        IMAgent.isCalling = false
        Constants.videoCalling = false
        Constants.answerUserId = ""
        logIfEnabled { LogUtil.d(TAG, "视频通话流程 onDestroy") }
        isAccept = false
        Constants.isCall = 0 // 通话状态
        // SDK and float window cleanup sits in its own try block, so a failure there skips only
        // the rest of this block.
        try {
            App.sCall().stopRemoteView(anchorId.toString())
            App.sCall().clearBeauty()
            forbidSendGift = false
            VideoFloatManager.remove() // 移除视频浮窗
            VoiceFloatManager.remove() // 移除语音浮窗
            VideoFloatManager.recycle()
            RingToneHelper.getInstance().stop("22")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //设置通话容器状态
        CacheData.iswindow = false
        CacheData.iscall = false

        try {

            // The end tone player is stopped if it is playing, then reset and released.
            if (callPresenter.mEndPlayer != null) {
                if (callPresenter.mEndPlayer.isPlaying) {
                    callPresenter.mEndPlayer.stop()
                }
                callPresenter.mEndPlayer.reset()
                callPresenter.mEndPlayer.release()
            }
            if (mGiftUtils != null) {
                mGiftUtils.clearContext()
            }

            // Both video containers drop their rendering views before finish().
            findViewById<TXCloudVideoView>(R.id.default_mine_view).removeVideoView()
            findViewById<MyTxCloudView>(R.id.default_other_view).removeVideoView()

            if (callPresenter.mSoftManager != null) {
                callPresenter.mSoftManager.hideKeyboard(findViewById(R.id.etInput))
            }
            if (findViewById<RewardLayout>(R.id.gift_content) != null) {
                findViewById<RewardLayout>(R.id.gift_content).onDestroy()
            }
            callPresenter.mDialogHelper.dismiss()
            val dialog = callPresenter.mDialogHelper.dialog
            if (dialog != null) {
                dialog.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut recycle finish") }
        finish()
    }

    /**
     * Runs on the main thread because it reads the etInput text view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatsend(event: chat_send) {
        // Sends the typed text as a type-1 IM message with a fresh UUID as its id. The event is
        // posted by the sendInput click after the balance check; the input box is not cleared
        // here.
        mChatPresenter.sendImMessageV2(
            sendImMessageRequest(
                CacheData.mUserId, anchorId, UUID.randomUUID().toString(),
                findViewById<TextView>(R.id.etInput).text.toString(), 1, "")
        )
    }

    /**
     * Room entered: start the local camera. A gender-1 user in a speed-dating call follows the
     * stored SPEED_DATING_MALE_IS_VIDEO_FACE preference, true by default, and with it true the
     * camera starts closed. Everyone else opens the camera into default_mine_view with
     * isFrontCamera.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterroom(event: EnterRoom) {
        if (isSpeedDatingVideo() && AppUtils.getMyGender() == 1) {
            val isVideoToFace = MMKVCommonUtils.getBoolean(MMKVCommonKey.SPEED_DATING_MALE_IS_VIDEO_FACE, true)
            isCloseVideo = isVideoToFace
            Constants.isCloseVideo = !isVideoToFace
            if (isVideoToFace) {
                closeCamera()
            } else {
                openCamera()
            }
        } else {
            App.sCall().openCamera(isFrontCamera, findViewById<TXCloudVideoView>(R.id.default_mine_view))
        }
    }

    /**
     * 是否是速配视频
     */
    private fun isSpeedDatingVideo(): Boolean {
        return mExtraType == 7 || mExtraType == 8
    }

    /**
     * 显示关闭摄像头状态
     */
    private fun closeCamera() {
        // Sends the camera-off marker to the partner; it is the same marker this page's
        // receiverVideoEvent treats as a closed camera. It then stops the local camera. The own
        // view gets the small-window or the full-screen background depending on isSmall.
        val anchorIdStr = AppUtils.longToStr(anchorId)
        ImUtils.sendC2CMsg2("gbsxt", anchorIdStr)
        App.sCall().closeCamera()
        findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
        if (isSmall) {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.hntl.tl.R.mipmap.video_close_bg
        } else {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.hntl.tl.R.mipmap.close_video_bg_self
        }
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.hntl.tl.R.mipmap.close_video_ic2)
        isCloseVideo = true
    }

    /**
     * 打开摄像头
     */
    private fun openCamera() {
        // Reverse of closeCamera: sends the camera-on marker, restarts the camera into
        // default_mine_view and clears the own view's background with resource 0.
        val anchorIdStr = AppUtils.longToStr(anchorId)
        ImUtils.sendC2CMsg2("dksxt", anchorIdStr)
        findViewById<TextView>(R.id.call_closePreview_text).text = "关闭摄像头"
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.hntl.tl.R.mipmap.close_video_ic1)
        App.sCall().openCamera(isFrontCamera, findViewById<TXCloudVideoView>(R.id.default_mine_view))
        isCloseVideo = false
        findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = 0
    }

    /**
     * 判断是否需要添加对方关闭摄像头背景
     */
    private fun updateCloseViewBgView(tag: Int) {
        // Keeps the float window and the remote view in step with friendsCloseVideo; the tag is
        // only logged. It only adds a layer when the other camera is off; removing one is left to
        // the callers.
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        logIfEnabled{LogUtil.print(TAG, "添加关闭摄像头背景：${friendsCloseVideo} 标签：$tag")}

        if (friendsCloseVideo) {
            addVideoCloseBgView(findViewById<MyTxCloudView>(R.id.default_other_view))
        }
    }
 
    /**
     * Re-applies the in-call layout on EventCallTime ticks during the first 10 seconds, but only
     * when second is a multiple of 3. Ticks 0, 3, 6 and 9 apply it, 4 does nothing, and from 11 on
     * it returns at once. dealAcceptCall also calls it when a closed-camera layer exists.
     */
    private fun acceptView() {
        if (second > 10) {
            return
        }
        if (second % 3 == 0) {
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_hang).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.btn_gift).visibility = View.VISIBLE
            if (videoType == 2 || videoType == 4) {
                findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
                findViewById<TXCloudVideoView>(R.id.default_mine_view).visibility = View.VISIBLE
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_anchor_nick).visibility = View.GONE
                findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_time).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.btn_change_camera).visibility = View.GONE
            }
            findViewById<RelativeLayout>(R.id.layout_accept).visibility = View.VISIBLE
        }
    }
    
    /**
     * Switches the dialing screen to the in-call screen once; isShowAccept blocks repeats. Reached
     * from the VideoStart handler when the event carries a user id and code 0.
     */
    private fun showAcceptUserInfo() {
        if (isShowAccept) {
            return
        }
        isShowAccept = true
        logIfEnabled {
            Log.i("initData", "showAcceptUserInfo" + anchorAvatar)
            LogUtil.d(TAG, "对方接听视频 哈哈哈:$friendsCloseVideo")
        }
        Constants.videoCalling = true
        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_gift).visibility = View.VISIBLE
        quicklyGiftHelper.requestQuicklyGiftConfig()

        // Video calls bind the remote stream to default_other_view and show the timer and float
        // button. Voice calls set up the hands-free control and hide the camera switch.
        if (videoType == 2 || videoType == 4) {
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.hntl.tl.R.mipmap.video_hf)
            findViewById<TextView>(R.id.call_startPreview_text).text = "摄像头"
            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            findViewById<TXCloudVideoView>(R.id.default_mine_view).visibility = View.VISIBLE
            findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            App.sCall().startRemoteView(
                anchorId.toString(), findViewById<MyTxCloudView>(R.id.default_other_view)
            )
            
            Log.i("HomeActivity", "拉取画面")
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(anchorAvatar)) {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_anchor_avatar), anchorAvatar)
                findViewById<TextView>(R.id.tv_anchor_nick).text = anchorNick
            }
        } else {
            findViewById<TextView>(R.id.call_startPreview_text).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.hntl.tl.R.mipmap.sound_hf)
            findViewById<TextView>(R.id.tv_anchor_nick).visibility = View.GONE
            findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.btn_change_camera).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_hang_sound)
            .setOnClickListener {
                callPresenter.retentionVideoDialog(
                    this@CallActivity, "缘分不易，确定要挂断吗？", "留下", "去意已决", this
                )
            }
        // The timer, accept state and heartbeat are started in this order.
        callPresenter.startTimer()
        
        //设置已接通
        callPresenter.setAcceptState(isAccept)
        //开始心跳
        callPresenter.startHeart(this@CallActivity, anchorId,mExtraType,str_roomId)

        findViewById<RelativeLayout>(R.id.layout_accept).visibility = View.VISIBLE

        // Tapping the message area opens the typing row and the keyboard. Tapping v_hide closes
        // the keyboard, and the keyboard listener then hides the row.
        findViewById<LinearLayout>(R.id.layout_msg_area).setOnClickListener {
            findViewById<View>(R.id.v_hide).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_send_msg).visibility = View.VISIBLE
            callPresenter.mSoftManager.showKeyboard(findViewById(R.id.etInput))
        }
        findViewById<View>(R.id.iv_follow).setOnClickListener { followOther(anchorId) }
        // 初始化用户对象
        var info = ChatInfo()
        info.setChatName(CacheData.mNick)
        info.setId(anchorId.toString())

        // 消息输入框
        findViewById<TextView>(R.id.sendInput).setOnClickListener {
            // For gender 1, each message costs the cached price. With balance 50 and price 10, the
            // cache drops to 40 and the message is sent; with balance 5, the recharge dialog opens
            // and nothing is sent. Other users send without a check.
            val money = AppUtils.getMyMoney(this)
            val pri = AppUtils.getTextPri(this)
            logIfEnabled{LogUtil.d(TAG, "触发：消息，余额：${money}，单价：${pri}")}

            if (CacheData.mSex == 1) {
                if(money >= pri){
                    AppUtils.cacheMyMoney(this,money - pri)
                }else{
                    DialogUtil.showRechargeDialog("拨打方：发送消息")
                    return@setOnClickListener
                }
            }
            EventBus.getDefault().post(chat_send())
        }
        // The adapter wraps messageData itself, so lines added earlier show up now and later adds
        // only need a notify.
        messageAdapter = MsgAdapter(messageData)
        val rvMessage = findViewById<MaxHeightRecyclerView>(R.id.lv_message)
        rvMessage.layoutManager = LinearLayoutManager(
            rvMessage.context, LinearLayoutManager.VERTICAL, false
        )
        rvMessage.adapter = messageAdapter

        rvMessage.setHasFixedSize(true)
        // The list takes the touches of the message area, so a tap on it opens the typing row too.
        val tapOnMessages = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent) = findViewById<View>(R.id.layout_msg_area).performClick()
        })
        // Returning false leaves the event to the RecyclerView, so scrolling still works.
        rvMessage.setOnTouchListener { _, e -> tapOnMessages.onTouchEvent(e); false }

        mGiftUtils.initGiftListener(findViewById<RewardLayout>(R.id.gift_content), this)

        findViewById<View>(R.id.v_hide).setOnClickListener {
            callPresenter.mSoftManager.hideKeyboard(findViewById<EditText>(R.id.etInput))
        }
        findViewById<ImageView>(R.id.iv_anchor_avatar).setOnClickListener {

        }
        if (videoType == 1 || videoType == 3) {
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_left_avatar), anchorAvatar)

            findViewById<TextView>(R.id.tv_left_nick).text = anchorNick
        }
        // The call game is set up only for videoType 2.
        if (videoType == 2) {
            CallGame.init(
                findViewById<LinearLayout>(R.id.gameCallParent002), messageAdapter,
                messageData, findViewById<MaxHeightRecyclerView>(R.id.lv_message), anchorId
            )
        }
        // Video calls start with the remote picture full screen, and the closed-camera layer is
        // re-added if the partner's camera is off.
        if (videoType == 2 || videoType == 4) {
            zoomFriendVideo(
                findViewById<MyTxCloudView>(R.id.default_other_view),
                findViewById<MyTxCloudView>(R.id.myvideo)
            )
            updateCloseViewBgView(3)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i("tagcall", "onPause")
    }

    /**
     * callType 1 marks the page as stopped; onResume sets it back to 0.
     */
    override fun onStop() {
        super.onStop()
        Log.i("tagcall", "onStop")
        Constants.callType = 1;
    }

    /**
     * Follows anchorId, the current call partner; followSuccess then hides the follow button.
     */
    override fun followOther(userId: Long) {
        mPresenter.followUser(Follow(CacheData.mUserId, mutableListOf(anchorId)))
    }
    
    override fun getcheckVideoCallSuccess(userInfo: callvideoJP) {
        if (userInfo.a > 0) {
            JPvideo_time = userInfo.a * 1000
        }
        logIfEnabled{LogUtil.d(TAG, "截屏成功" + userInfo.b)}
    }

    /**
     * Coming back to the page hides the float window and restores the calling flags. If the page
     * was left for the float window (showFloat), the remote stream is stopped and started again to
     * rebind it to default_other_view.
     */
    override fun onResume() {
        super.onResume()
        VideoFloatManager.hideFloat()
        Constants.videoPageOnFront = true
        IMAgent.isCalling = true
        IMAgent.callingType = 2
        Constants.callType = 0;
        if (showFloat) {
            CacheData.iswindow = false
            showFloat = false

            if (videoType == 2 || videoType == 4) {
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE
                App.sCall().stopRemoteView(anchorId.toString())
                App.sCall().startRemoteView(
                    anchorId.toString(),
                    findViewById<MyTxCloudView>(R.id.default_other_view)
                )
                // 按我方小窗所在位置调整对方画面的布局
                ZyBaseAgent.HANDLER.postDelayed({
                    // After 500 ms, the position of the own small window decides the side. If its
                    // x is at or beyond half of other_video's right edge, the content goes left,
                    // otherwise right. With right edge 1080 and x 700, 700 ≥ 540 gives LEFT.
                    // view_big_holder gets a 100 × 207 dp size either way.
                    val v = findViewById<View>(R.id.view_big_holder)
                    val ll = findViewById<LinearLayout>(R.id.other_video)
                    val lp = ll.layoutParams
                    if (findViewById<MyTxCloudView>(R.id.myvideo).x >= ll.right / 2) {
                        v.clearAnimation()
                        v.layoutParams = (RelativeLayout.LayoutParams(
                            dip(100.0f), dip(207.0f)
                        ).apply {
                            ll.gravity = Gravity.LEFT
                            ll.layoutParams = lp
                        })
                    } else {
                        v.clearAnimation()
                        v.layoutParams = (RelativeLayout.LayoutParams(
                            dip(100.0f), dip(207.0f)
                        ).apply {
                            ll.gravity = Gravity.RIGHT
                            ll.layoutParams = lp
                        })
                    }
                }, 500)
            }
        }
        logIfEnabled{LogUtil.d(TAG, "onResume")}

        Constants.isShowFloatVideo=false

    }

    // Runs from onResume: shows the other side's view again and keeps the sex background on top
    private fun showOtherViewOnResume() {
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
        updateCloseViewBgView(4)
        if (isOpenSex) {
            sexBgView?.bringToFront()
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
        // Shows a gift only when the call partner or this user sent it. The file name is the base
        // URL plus the gift id and an extension chosen by type: id 12 gives 12.svga for type 2,
        // 12.mp4 for type 3 and 12.png otherwise. A count of 0 is shown as 1.
        val giftInfoBean = AppUtil.parseGift(giftData)
        if (giftInfoBean != null) {
            var giftUrl = giftInfoBean.giftUrl
            val senderId = AppUtils.toLong(giftInfoBean.senderId)
            if (senderId == anchorId || senderId == CacheData.mUserId) {
                if (giftInfoBean.giftType == 2) {
                    giftUrl = "$giftUrl${giftInfoBean.giftId}.svga"
                } else if (giftInfoBean.giftType == 3) {
                    giftUrl = "$giftUrl${giftInfoBean.giftId}.mp4"
                } else {
                    giftUrl = "$giftUrl${giftInfoBean.giftId}.png"
                }
                if (giftInfoBean.giftNum == 0) {
                    giftInfoBean.giftNum = 1
                }
                Log.i("收到礼物", "拨打方收到礼物giftImg = $tag")
                // updateLocalGiftMessage adds the chat line and queues the banner and any
                // animation; the tag only appears in the log.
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

    /**
     * Room granted. The room id is cached for later cancel, hang-up and end-page requests, the
     * voice background is set up, the call is dialed and the price text is chosen. msgCode 29 only
     * adds a toast.
     */
    override fun getRoomIdSuccess(config: RoomConfig, msgCode: Int) {
        logIfEnabled { LogUtil.d(TAG, "当前接听电话信息$config") }
        if (msgCode == 29) {
            showToast(this@CallActivity, this@CallActivity, "抢听成功,开始通话")
        }
        Constants.userVersion = config.region
        callPresenter.userVersion = config.region
        config.roomId?.let { VideoChatHelper.cacheVideoCallRoomId(it) }
        if (videoType == 1) {
            // With videoType 1 and an empty config.icon there is no background video, and the avatar
            // may be used as the background instead.
            if (config.icon == null || config.icon == "") {
                LogUtil.d(TAG, "屏幕尺寸宽 xxx" + Thread.currentThread().name + " 头像：" + anchorAvatar)
                // Only gender 1 gets the blurred avatar as background. The download and blur run
                // on a plain thread, and the bitmap is posted back with runOnUiThread.
                if (CacheData.mSex == 1 && anchorAvatar != null) {
                    Thread {
                        val bitmap = getBitmap(anchorAvatar)
                        if (bitmap != null) {
                            runOnUiThread { findViewById<ImageView>(R.id.sound_bg).setImageBitmap(bitmap) }
                        }
                    }.start()
                }
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).visibility = View.GONE
            } else {
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).visibility = View.VISIBLE
                // Without a proxy the method returns here, before the beauty settings, the dialing
                // call and the price text.
                val proxy = MyVideoManager.getProxy(this@CallActivity) ?: return
                // config.icon is a path relative to the source domain, and playback goes through the
                // proxy URL rather than the direct one.
                val path = DataUtil.getSourceDomain(ZyBaseAgent.getApplication()) + config.icon
                val proxyPath = proxy.getProxyUrl(path)
                val point = Point()
                // The video is sized to the real display size, which includes system bars, and
                // loops muted once prepared.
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
        // roomType is kept in roomId and cover in str_roomId; startHeart and the end page receive
        // str_roomId.
        roomId = config.roomType
        str_roomId = config.cover
        // Speed-dating entries skip dialing; for other calls the callee is the only entry in the
        // list.
        if (mExtraType != 7 && mExtraType != 8) {
            val userList: MutableList<String> = ArrayList()
            userList.add(anchorId.toString())
            App.sCall().call(
                userList, videoType, config.cover, config.title,
                CacheData.mSex, 0, config.roomId
            )
        }
        App.sCall().setHandsFree(true)
        // The four level fields take maxUsers, minLevel, capacity and priority as they stand;
        // sendGiftSuccess later refreshes mLv and mAvatarLv.
        mLv = config.maxUsers
        mAvatarLv = config.minLevel
        otherLv = config.capacity
        otherAvatarLv = config.priority
        isFollow = config.enabled
        logIfEnabled {
            LogUtil.d(
                TAG, "打电话付费方价格--付费方 ID= " + config.createTime
                        + "--当前用户 ID= " + CacheData.mUserId
            )
        }
        // The earner check (config.startTime) comes before the payer check (config.createTime), so a user matching
        // both is treated as the earner. A user matching neither gets the free-call mode with both
        // price labels hidden.
        if (CacheData.mUserId == config.startTime) {
            // 收益方
            payType = 1
            // For the earner the label reads 接通后将收益 plus payMoney, so endTime 60 shows 60 diamonds
            // per minute.
            payMoney = config.endTime
            logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 收益方:") }
            findViewById<TextView>(R.id.call_tv_num).visibility = View.VISIBLE
            findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
            findViewById<TextView>(R.id.call_tv_num).text = "接通后将收益" + payMoney + "钻石/分钟"
        } else {
            if (CacheData.mUserId == config.createTime) {
                // 付费方
                payType = 2
                logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 付费方") }
                findViewById<TextView>(R.id.call_tv_num).visibility = View.VISIBLE
                if (null != findViewById<TextView>(R.id.call_remind_pay)) {
                    findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
                }
                // mPayUserId lets uploadHeartSuccess tell whether a low-balance end concerns this
                // user; getImPageInfoSuccess may overwrite it.
                Constants.mPayUserId = config.createTime
                // The server text in config.language takes priority. Only when it is empty is the cost
                // built from soundnum.
                if (!TextUtils.isEmpty(config.language)) {
                    findViewById<TextView>(R.id.call_tv_num).text = config.language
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

    /**
     * Applies the partner info. Nickname and avatar from the server replace the intent values,
     * forbidSendGift and mPayUserId are refreshed, and the first chat line is added. The adapter
     * is not notified here, so the lines appear when showAcceptUserInfo creates it or on the next
     * notify.
     */
    override fun getImPageInfoSuccess(userVideoInfo: impageinfo) {
        logIfEnabled { LogUtil.d(TAG, "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.p + " ： " + userVideoInfo.e) }
        com.callenia.baselibrary.utils.CacheData.mixVideo = userVideoInfo.mixedFlow
        callReportTime = userVideoInfo.callReportTime
        anchorNick = userVideoInfo.tName
        anchorAvatar = userVideoInfo.z

        GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.certificate_img2),CacheData.mAvatar)
        GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.certificate_img3),anchorAvatar)
        forbidSendGift = userVideoInfo.isPayWarn
        Constants.mPayUserId = userVideoInfo.payUserId
        logIfEnabled { LogUtil.d(TAG, "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.p + " ： " + userVideoInfo.e) }
        messageData.add(
            MessageBean(
                CacheData.mUserId.toString(), "", userVideoInfo.p, CacheData.mUserLv,
                CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()
            )
        )
        // Gender 0 sees the location text in all four views, with the extra rows hidden for voice
        // calls. Other users see none of the location rows.
        if (CacheData.mSex == 0) {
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
        // gold takes field d for voice types and field e for video types; sound_dinwei2 is shown
        // only for voice.
        if (videoType == 1 || videoType == 3) {
            gold = userVideoInfo.d
            findViewById<TextView>(R.id.sound_dinwei2).visibility = View.VISIBLE
        } else {
            gold = userVideoInfo.e
            findViewById<TextView>(R.id.sound_dinwei2).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(anchorAvatar)) {
            if (videoType == 1 || videoType == 3) {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar),anchorAvatar)
            } else {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar2),anchorAvatar)
            }
            findViewById<TextView>(R.id.tv_nick).text = anchorNick
            findViewById<TextView>(R.id.tv_nick2).text = anchorNick
        }
        // A non-empty riskTip is added as a second system line after the greeting.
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

    /**
     * Code 6 shows a gift-gold dialog whose button dismisses it. Code 99 is dropped, and every
     * other code goes to SettingUtil.dealWithError.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        logIfEnabled { LogUtil.d(TAG, code.toString()) }
        when (code) {
            6 -> if (msg.contains("单个")) {
                val string = SpannableString(msg)
                val span = ForegroundColorSpan(0xFF0000)
                string.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                string.setSpan(span, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                callPresenter.mDialogHelper.showgiftgoldDialog(this, string.toString(), "好的",
                        object : LiveRoomListener {
                            override fun openLiveRed() {
                                callPresenter.mDialogHelper.dialog?.dismiss()
                            }

                            override fun exitLiveRoom() {
                            }
                        }
                )
            } else {
                callPresenter.mDialogHelper
                        .showgiftgoldDialog(this, msg, "好的", object : LiveRoomListener {
                            override fun openLiveRed() {
                                callPresenter.mDialogHelper.dialog?.dismiss()
                            }

                            override fun exitLiveRoom() {
                            }
                        })
            }

            else -> {
                if (code != 99) {
                    SettingUtil.dealWithError(code, msgCode, this, msg)
                }
            }
        }
    }

    /**
     * Room errors close the page. Code 3 waits 500 ms and shows the refusal dialog on whatever
     * activity ZyBaseAgent reports as current, since this one is finishing; other codes show a
     * toast first.
     */
    override fun showError2(code: Int, msg: String) {
        logIfEnabled { LogUtil.d(TAG, msg + "  " + code) }
        when (code) {
            3 -> {
                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(3)
                ZyBaseAgent.HANDLER.postDelayed({
                    AppUtil.showRefuseDialog(
                        ZyBaseAgent.getActivity(),
                        msg,
                        4
                    )
                }, 500)
            }

            else -> {
                showToast(this@CallActivity, msg)
                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(3)
            }
        }
    }

    /**
     * 获取礼物列表成功
     */
    override fun getGiftListSuccess(giftList: GiftList) {
        // Opens the gift panel with this page as GiftClickCallBack, so a pick arrives in
        // clickGift.
        callPresenter.mDialogHelper
                .showGiftDialog(this, giftList, this, CacheData.mSex, "拨打方：礼物面板")
    }

    /**
     * 点击礼物列表
     *
     * @param position 点击位置
     * @param giftItem 点击礼物
     * @param giftCount 礼物数量
     */
    override fun clickGift(position: Int, giftItem: GiftItem, giftCount: Int) {
        // The request lists gifts as "id:count" strings, so giftItem.a 15 with count 3 gives
        // "15:3". The item and count are kept for sendGiftSuccess.
        this.giftCount = giftCount
        this.giftItem = giftItem
        val gifts: MutableList<String> = ArrayList()
        gifts.add("${giftItem.a}:$giftCount")
        val sendGift = SendGift(CacheData.mUserId, gifts, anchorId, 1)
        mPresenter.sendGift(sendGift)
    }

    /**
     * 接收礼物消息
     *
     * @param giftItem
     */
    private fun receiveGiftMsgSuccess(giftItem: SendGiftBean) {
        // Static png gifts go straight to the banner. Other gifts queue an animation with the svga
        // or mp4 URL, and the banner then uses the same name with png, so …/12.mp4 becomes
        // …/12.png.
        logIfEnabled { LogUtil.d(TAG, "展示礼物" + giftItem.giftImg) }
        if (giftItem.giftImg.indexOf(".png") != -1) {
            findViewById<RewardLayout>(R.id.gift_content).put(giftItem)
        } else {
            callPresenter.giftPlayHelper.addTask(
                giftItem.giftImg, 10, AppUtils.getPageName(this), false
            )
            if (giftItem.giftImg.contains(".mp4")) {
                giftItem.giftImg = giftItem.giftImg.replace("mp4", "png")
            } else {
                giftItem.giftImg = giftItem.giftImg.replace("svga", "png")
            }
            findViewById<RewardLayout>(R.id.gift_content).put(giftItem)
        }
    }

    /**
     * 插入本地假消息
     */
    private fun updateLocalGiftMessage(
        senderAvatar: String,
        senderName: String,
        senderUId: Long,
        userLv: Int,
        userAvatarLv: Int,
        userInLiveType: Int,
        giftName: String,
        giftImg: String,
        giftId: Int,
        giftNum: Int,
        giftKey: String
    ) {
        // Turns one gift into a chat line and a banner shown for 3000 ms; the banner count is set
        // from giftNum before it is queued.
        val sendGiftItem = SendGiftBean(
            senderAvatar,
            senderUId,
            giftId,
            senderName,
            giftName,
            giftImg,
            3000L,
            giftKey,
            userInLiveType,
            senderName
        )
        val messageBean = MessageBean(
            senderUId.toString(), // 用户id
            senderName, // 昵称
            AppUtils.getString(com.hntl.tl.R.string.tv_sended_gift) + giftName + " x" + giftNum,  // 消息内容
            userLv,
            userAvatarLv,
            true,
            userInLiveType,
            false,
            2,
            System.currentTimeMillis()
        )
        sendGiftItem.setTheSendGiftSize(giftNum)
        receiveMsgSuccess(messageBean)
        receiveGiftMsgSuccess(sendGiftItem)
    }

    /**
     * Appends the line, refreshes and scrolls to the last line. Before the adapter exists the line
     * is only stored, and showAcceptUserInfo later shows it.
     */
    private fun receiveMsgSuccess(message: MessageBean) {
        messageData.add(message)
        messageAdapter?.notifyDataSetChanged()
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
    }

    /**
     * 赠送礼物成功，发送礼物消息
     */
    override fun sendGiftSuccess(gold: Gold) {
        // The server confirmed a gift picked in clickGift. Levels are updated, and the gift is
        // wrapped as Msg type 3 in JSON and sent to the partner through the call SDK. The same
        // JSON is shown locally through dealGiftMsg, which accepts it because this user is the
        // sender.
        CacheData.mUserLv = gold.userLv
        CacheData.mUserAvatarLv = gold.userAvatarLv
        mAvatarLv = gold.userAvatarLv
        mLv = gold.userLv
        val giftMsg = GiftMsg(
            giftItem!!.a,
            giftItem!!.c,
            giftCount,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
            "0",
            CacheData.mNick,
            giftItem!!.e,
            giftItem!!.f,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            giftItem!!.g,
            0,
            1,
            gold.balance.toString(),
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            giftItem!!.i
        )
        val msg = Msg(3, giftMsg)
        val gifts = Gson().toJson(msg)
        App.sCall().sendGift(anchorId.toString(), gifts)
        dealGiftMsg(gifts, 3)
        // Gift items whose e field equals 2 close the gift dialog after sending.
        if (giftItem!!.e == 2) {
            callPresenter.mDialogHelper.dialog?.dismiss()
        }
        //用户端赠送成功后，添加假消息
        if (!TextUtils.isEmpty(gold.msg)) {
            // The line is added without a notify or scroll, so it appears on the next refresh.
            messageData.add(
                MessageBean(
                    CacheData.mUserId.toString(),
                    "",
                    gold.msg,
                    CacheData.mUserLv,
                    CacheData.mUserAvatarLv,
                    false,
                    0,
                    false,
                    1,
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Result of a heartbeat upload. Code 1 ends the call here: float windows go, the SDK hangs up,
     * and the page closes with a toast. With msgCode 5, the payer is also sent to the recharge
     * page. Other codes keep the call and store data from idT.
     */
    fun uploadHeartSuccess(code: Int, idT: IdT?, msgCode: Int, msg: String) {
        if (code == 1) {
            if (isFinish) {
                return
            }
            if (videoType == 2 || videoType == 4) VideoFloatManager.remove() else if (CacheData.iswindow) VoiceFloatManager.remove()

            //主动挂断对方
            logIfEnabled {
                LogUtil.d(TAG, "视频通话流程_挂断6")
                LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity 2")
            }
            App.sCall().hangup(anchorId.toString(), consumeTime, videoType, "uploadHeartSuccess")
            if (msgCode == 5) {// 余额不足
                if (CacheData.mUserId == Constants.mPayUserId) {
                    logIfEnabled {
                        LogUtil.d(
                            TAG, "付费方ID= " + Constants.mPayUserId + "--code= " + code + "--心跳数据= " + idT
                        )
                    }
                    MFGT.gotoEtcActivity("拨打方：通话中余额不足")
                    showToast(this, "余额不足，请充值后再续缘分")
                } else {
                    showToast(this, msg + "")
                }
            } else {
                showToast(this, msg + "")
            }
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(4)
        } else {
            logIfEnabled { LogUtil.d(TAG, "heartbeat" + idT?.startTime) }
            if (idT != null) {
                // A non-zero idT.userId is stored as callRecordId; only when it is 0 is
                // idT.roomSeq stored as the balance.
                if (idT.userId != 0L) callRecordId = idT.userId else  //存放余额信息
                    CacheData.mUserBalance = idT.roomSeq
            }
        }
    }

    /**
     * Back asks for confirmation only in video calls. In voice calls it does nothing, since super
     * is not called.
     */
    override fun onBackPressed() {
        if ((videoType == 2 || videoType == 4)) {
            callPresenter.retentionVideoDialog(
                this,
                "缘分不易，确定要挂断吗？",
                "留下",
                "去意已决",
                this
            )
        }
    }

    /**
     * 显示悬浮view
     */
    private fun showFloatView() {
        // Marks the page as floated (iswindow, showFloat) so onResume rebinds the remote stream on
        // return. Video uses the video float with the partner's camera state; voice uses the voice
        // float with the elapsed seconds, which receiveCallTime keeps updating.
        if ((videoType == 2 || videoType == 4)) {
            CacheData.iswindow = true
            showFloat = true
            VideoFloatManager.show(
                this,
                this,
                videoType,
                anchorId,
                friendsCloseVideo,
                true
            )
        } else {
            CacheData.iswindow = true
            showFloat = true
            VoiceFloatManager.show(this, second, true)
        }
    }

    fun requestOverlayPermission(): Boolean {
        // Returns true when permission is missing and the settings screen has been opened with
        // request code 122; callers stop then. Returns false when drawing overlays is already
        // allowed.
        if (!Settings.canDrawOverlays(this)) {
            val intent =
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
            startActivityForResult(intent, 122)
            return true
        }
        return false
    }

    /**
     * 缩放后做高斯模糊
     */
    fun gaussianBlurBitmap(image: Bitmap, inWidth: Int, inHeight: Int): Bitmap? {
        // Scales the image to the given size, copies it as the output buffer and blurs it with
        // radius 15 through RenderScript. getBitmap passes the image's own size, so no real
        // scaling happens there. Any exception returns null.
        try {
            Log.d("inputimg", image.byteCount.toString() + "")
            val smallBitmap = Bitmap.createScaledBitmap(image, inWidth, inHeight, false)
            val bitmap = Bitmap.createBitmap(smallBitmap)
            //创建RenderScript实例，进行图像处理
            val rs = RenderScript.create(applicationContext)
            //高斯模糊迭代算法，输入bitmap
            val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            //存储后输出
            val tmpIn: Allocation = Allocation.createFromBitmap(rs, smallBitmap)
            val tmpOut: Allocation = Allocation.createFromBitmap(rs, bitmap)
            //模糊设置值
            blurScript.setRadius(15f) //0-25
            //传入输入内容
            blurScript.setInput(tmpIn)
            blurScript.forEach(tmpOut)
            tmpOut.copyTo(bitmap)
            rs.destroy()
            Log.d("outimg", bitmap.byteCount.toString() + "")
            return bitmap
        }catch (e:Exception){e.printStackTrace()}
        return null
    }

    /**
     * 下载网络图片
     *
     * @param url 网络图片Url地址
     * @return 返回下载并模糊处理后的Bitmap
     */
    fun getBitmap(url: String?): Bitmap? {
        // Blocking download, so it runs on the background thread started in getRoomIdSuccess. The
        // content length sizes the buffer: if the server sends none it is -1, BufferedInputStream
        // rejects it and the catch returns null. The same happens when decoding fails.
        try {
            val imageURL = URL(url)
            val conn: URLConnection = imageURL.openConnection()
            val length: Int = (conn as HttpURLConnection).contentLength
            conn.connect()
            val `is`: InputStream = conn.getInputStream()
            val bis = BufferedInputStream(`is`, length)
            val bmp = BitmapFactory.decodeStream(bis)
            bis.close()
            `is`.close()
            Log.d("outimg", bmp.getWidth().toString() + "")
            return gaussianBlurBitmap(bmp!!, bmp.getWidth(), bmp.getHeight())
        }catch (e:Exception){e.printStackTrace()}
        return null
    }

    /**
     * 处理通话状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnreadNum(event: VideoStart) {

        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程_${event.userId}_${event.isFinish}")
            LogUtil.d(TAG, "新消息接收 接收到对方消息动态:isDestroyed= $isFinish ${event.isFinish}")
        }

        Log.i(TAG, "isDestroyed= " + isFinish + " " + event.isFinish);
        // Call state comes from VideoStart.isFinish. 5 closes silently; 0 accepts, and with a user
        // id also switches to the in-call screen. 1 ends with the end tone, 2 is the own hang-up
        // with the end page, 3 is busy and 4 is a timeout. 100 and 101 carry a gift JSON or a game
        // type in userId, and 6 marks the partner camera off. Once isFinish is set, further events
        // are ignored.
        if (isFinish) {
            return;
        }

        if (event.isFinish == 5) {
            isFinish = true
            CacheData.iscall = false
            CacheData.iswindow = false

            finishPage(5)
            return
        }

        if (event.isFinish == 0) {
            dealAcceptCall()
        }

        // Every code that gets this far stops the dialing tone, including 100, 101 and 6.
        RingToneHelper.getInstance().stop("23")

        if (TextUtils.isEmpty(event.userId) || event.isFinish != 0) {
            if (event.isFinish == 1) {
                callPresenter.mEndPlayer.start()

                isFinish = true
                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(6)
            } else if (event.isFinish == 2) {
                VideoFloatManager.remove()
                VoiceFloatManager.remove()

                callPresenter.mEndPlayer.start()
                //你自己挂断
                logIfEnabled { LogUtil.d(TAG, "你自己挂断了电话") }

                showToast(this, "通话结束")
                isFinish = true

                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(7)
                // Only code 2 also asks gotoVideoEndAt about the end page; finishPage has already
                // started teardown by then.
                gotoVideoEndAt(1)
            } else if (event.isFinish == 3) {
                //对方正在电话中

                isFinish = true
                callPresenter.mEndPlayer.start()

                showToast(this, "对方正在手机电话中，请稍后再试")

                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(8)
            } else if (event.isFinish == 4) {
                //请求通话超时

                isFinish = true
                showToast(this, "请求通话超时")

                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(9)
            } else if (event.isFinish == 100) {
                //礼物消息
                dealGiftMsg(event.userId ?: "", 1)
            } else if (event.isFinish == 6) {
                friendsCloseVideo = true
                Constants.isCloseVideo = true
                isCloseVideoInit = 1

                updateCloseViewBgView(6)
            } else if (event.isFinish == 101) {
                //游戏消息
                CallGame.receivedGameMsg(messageAdapter, messageData, findViewById<MaxHeightRecyclerView>(R.id.lv_message), AppUtil.toInt(event.userId), anchorId)
            }
        } else {
            showAcceptUserInfo()
        }
    }

    private fun dealAcceptCall() {
        // Handles code 0. On the first call isAccept is false: the remote view is shown and bound,
        // and the price line moves from call_tv_num to call_remind_pay by payType. For example, a
        // payer on a voice call with soundnum 30 sees 语音通话消耗30金币/分钟. Later calls reset the partner
        // camera flags and, while isCloseVideoInit is still -1, mark the partner camera closed
        // instead.
        LogUtil.d(TAG, "视频速配信息加载 3")
        if (isAccept) {
            friendsCloseVideo = false
            Constants.isCloseVideo = false
        }

        VideoFloatManager.updateCloseBg(false)
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
        
        if (closeVideoBgView != null) {
            acceptView()
            closeVideoBgView?.visibility = View.GONE
        }

        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
        App.sCall().startRemoteView(anchorId.toString(), findViewById<MyTxCloudView>(R.id.default_other_view))

        if (isAccept && isCloseVideoInit == -1) {
            isCloseVideoInit = 1
            friendsCloseVideo = true

            updateCloseViewBgView(5)
        }

        if (!isAccept) {
            if (payType == 0) {
                    findViewById<TextView>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
            } else if (payType == 1) {
                findViewById<TextView>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.VISIBLE
                // Speed-dating calls leave the text unset here; callHeartbeatEvent fills it from
                // the heartbeat tips.
                if (!isSpeedDatingVideo()) {
                    if (videoType == 1 || videoType == 3) {
                        findViewById<TextView>(R.id.call_remind_pay).text = "语音通话收益" + payMoney + "钻石/分钟"
                    } else {
                        findViewById<TextView>(R.id.call_remind_pay).text = "视频通话收益" + payMoney + "钻石/分钟"
                    }
                }
            } else if (payType == 2) {
                findViewById<TextView>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.VISIBLE

                if (!isSpeedDatingVideo()) {
                    if (videoType == 1 || videoType == 3) {
                        findViewById<TextView>(R.id.call_remind_pay).text = "语音通话消耗" + soundnum + "金币/分钟"
                    } else {
                        findViewById<TextView>(R.id.call_remind_pay).text = "视频通话消耗" + soundnum + "金币/分钟"
                    }
                }
            }
        }

        isAccept = true
    }

    /**
     * 接收到对方的设置信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSexEvent(eventSex: EventSex) {

        // isOpenSex takes the event value before the partner check, so an event from another user
        // still changes it while nothing else happens.
        val open = eventSex.isOpen()
        val userId = eventSex.fromUserId
        isOpenSex = open

        logIfEnabled { LogUtil.d(TAG, "获取设置的消息信息 接收：${userId}_${anchorId} isOpen:$open") }

        //只处理当前通话对象发来的设置
        if (userId != anchorId) {
            return
        }
        logIfEnabled { LogUtil.d(TAG, "获取设置的消息信息 接收Girl：${userId}_${anchorId} isOpen:$open") }

        // The float window gets the same state. The reminder layout is inflated once and reused
        // across events.
        VideoFloatManager.updateSex(this, open)
        if (isOpenSex) {
            if (sexBgView == null) {
                sexBgView = LayoutInflater.from(this).inflate(com.hntl.tl.R.layout.sex_remind_layout, null)
            }
            //先移除再添加，避免重复添加
            findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView)
            findViewById<MyTxCloudView>(R.id.default_other_view).addView(sexBgView)
        } else {
            if (sexBgView != null) {
                findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView)
            }
        }

        // A violation tip goes into the message list with a refresh but no scroll.
        if (eventSex.getViolationTips() != null && eventSex.getViolationTips() != "") {

            messageData.add(MessageBean(CacheData.mUserId.toString(), "", eventSex.getViolationTips(), CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()))
            messageAdapter?.notifyDataSetChanged()
        }
    }

    //更新对方是否关闭摄像头，并重新拉取对方画面
    private fun updateFriendVideoState(closed: Boolean) {

        // Applies the partner's camera marker from receiverVideoEvent. The closed layer is added
        // only when none exists. The remote view is hidden, restarted on default_other_view only
        // while this page is in front, and shown again; updateCloseViewBgView then syncs the float
        // window.
        Constants.isCloseVideo = closed

        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$closed") }

        if (closeVideoBgView == null) {
            logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：" + "null") }
            if (closed) {

                addVideoCloseBgView(findViewById<MyTxCloudView>(R.id.default_other_view))
            }
        }

        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：" + closed) }

        isCloseVideoInit = 1
        friendsCloseVideo = closed

        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE

        //注意这里，判断下页面是否在前台显示
        if (PageManager.isPageOnFront("CallActivity")) {
            App.sCall().stopRemoteView(anchorId.toString())
            App.sCall().startRemoteView(anchorId.toString(), findViewById<MyTxCloudView>(R.id.default_other_view))
        }
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE

        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 update") }

        updateCloseViewBgView(4)
    }
    
    /**
     * 处理通话操作类型消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventCalling(eventCalling: EventCalling) {
        logIfEnabled { LogUtil.d(TAG, "来电消息处理 电话操作类型 接收通话消息002${eventCalling.getActionType()}") }
        // Codes 13 (no answer) and 14 (call over but page still open) record a tracking event and
        // go straight to recycleRes, skipping finishPage's guard, hangup and the end page. Other
        // codes are ignored.
        when (eventCalling.getActionType()) {
            13 -> {
                callPresenter.sendTrackEvent("无人接听", true)
                recycleRes(10)
            }
            14 -> {
                //通话结束，但是通话页面没有结束，强制挂断
                callPresenter.sendTrackEvent("通话结束，但是通话页面没有结束，强制挂断", true)

                recycleRes(11)
            }
        }
    }

    fun setToEndAtTime(toEndAtTime: Long) {
        this.toEndAtTime = toEndAtTime
    }

    // 挂断后按条件跳转通话结束页
    fun gotoVideoEndAt(hangUpType: Int) {

        // End-page decision after a hang-up. It applies only to hangUpType 1, gender 0, video
        // types 2 or 4, callLength above 0 and more than 2 s since the last jump.
        // Constants.isHangUp then picks the limit check in activelyHangUp or a direct jump. With
        // callLength 45 and a 60 s limit, jumpToVideoEnd finds 45 < 60, so no end page opens.
        LogUtil.d(
            TAG,
            "挂断类型= $hangUpType" +
                    "--性别= " + CacheData.mSex +
                    "--通话时长= " + Constants.callLength +
                    "--房间ID= $str_roomId"
        )

        // 女
        if (hangUpType == 1 && CacheData.mSex == 0) {
            if ((videoType == 2 || videoType == 4) && Constants.callLength > 0) {
               if (System.currentTimeMillis() - toEndAtTime > 2000) {
                   setToEndAtTime(System.currentTimeMillis())
                   logIfEnabled { LogUtil.d(TAG, "挂断--当前时间--" + toEndAtTime) }

                   // 女方主动挂断
                   if (Constants.isHangUp) {
                       activelyHangUp()
                       return
                   } else {
                       logIfEnabled { LogUtil.d(TAG, "挂断--女的不主动挂断--") }

                       // 女方未主动挂断，直接跳转结束页
                       startToVideoEnd()
                       Constants.isHangUp = false
                   }
               }
            }
        }
    }

    private fun startToVideoEnd() {
        // Only gender 0 outside mExtraType 8 opens the end page, passing str_roomId and the cached
        // call room id.
        if (AppUtils.getMyGender() == 0 && mExtraType != 8) {
            MFGT.gotoVideoEndAt(this, str_roomId, VideoChatHelper.getVideoCallRoomId())
        }
    }

    // 限制通话时长不大于0时，先获取一次个人信息
    private fun activelyHangUp() {
        // A limit of 0 or less is first refreshed from the user's profile. On failure nothing else
        // happens and isHangUp keeps its value.
        if (CacheData.videoTime <= 0) {
            RequestManager.requestMinePageInfo(null, 0, object : RequestBack<Any>() {
                override fun onFail(msg: String, code: Int, flag: Int) {
                    logIfEnabled { LogUtil.d(TAG, "获取个人信息失败：$msg--$code") }
                }

                override fun onSuccess(obj: Any?, msg: String, code: Int, flag: Int) {
                    logIfEnabled { LogUtil.d(TAG, "获取个人信息成功：$obj") }
                    obj ?: return
                    val info = obj as UserInfo
                    CacheData.videoTime = info.limitSecond
                    jumpToVideoEnd()
                }
            })
        } else {
            jumpToVideoEnd()
        }
    }

    // 通话时长达到限制时长时跳转结束页
    fun jumpToVideoEnd() {
        logIfEnabled { LogUtil.d(TAG, "挂断--女的主动挂断--" + Constants.isHangUp) }

        // Equal values count: callLength 60 with limit 60 opens the end page. isHangUp is cleared
        // either way.
        if (Constants.callLength >= CacheData.videoTime) {
            logIfEnabled { LogUtil.d(TAG, "挂断--满足条件跳转结束页--videoTime= " + CacheData.videoTime) }
            startToVideoEnd()
        }
        Constants.isHangUp = false
    }

    /**
     * 更新视频开关状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVideoState(event: EventCallVideoState) {
        // Reads the partner's camera state from Constants.isCloseVideo, which the camera markers
        // set, and adds the closed layer when that camera is off.
        logIfEnabled { LogUtil.d(TAG, "更新视频开关状态：" + Constants.isCloseVideo) }
        friendsCloseVideo = Constants.isCloseVideo
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        if (friendsCloseVideo) {
            val friendsVideoView = findViewById<MyTxCloudView>(R.id.default_other_view)
            addVideoCloseBgView(friendsVideoView)
        }
    }

    // 刷新礼物
    fun sendGiftSuccess2(gold: Gold, gift: Gift) {
        // IMGiftAgent send with a Gold result. Levels come from gold, the gift count is fixed at 1
        // and gold.coins fills the balance field. Only the local display runs, through
        // dealGiftMsg2; no message is sent from here.
        CacheData.mUserLv = gold.userLv
        CacheData.mUserAvatarLv = gold.avatarLv
        mAvatarLv = gold.avatarLv
        mLv = gold.userLv
        val myGiftMsg = GiftMsg(
            gift.giftId, gift.giftName, 1, CacheData.mUserId.toString(),
            CacheData.mAvatar, anchorId.toString(), "0", CacheData.mNick, gift.price,
            gift.icon, CacheData.mUserLv, CacheData.mUserAvatarLv, gift.effect, 0, 1,
            gold.coins.toString(), anchorNick, 0, "", "", "", "",
            false, "", gift.extra
        )
        val msg = Msg(3, myGiftMsg)
        dealGiftMsg2(Gson().toJson(msg), 3)
        if (gold.message != null && gold.message != "") {
            val msgbean = MessageBean(
                CacheData.mUserId.toString(),
                "",
                gold.message,
                CacheData.mUserLv,
                CacheData.mUserAvatarLv,
                false,
                0,
                false,
                1,
                System.currentTimeMillis()
            )
            messageData.add(msgbean)
        }
    }

    /**
     * Same as sendGiftSuccess2 but without a Gold: the price string fills the balance field, and
     * the cached levels stay as they are.
     */
    fun sendGiftSuccess3(price: String, gift: Gift) {
        val myGiftMsg = GiftMsg(
            gift.giftId,
            gift.giftName,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
            "0",
            CacheData.mNick,
            gift.price,
            gift.icon,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            gift.effect,
            0,
            1,
            price,
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.extra
        )
        val msg = Msg(3, myGiftMsg)
        dealGiftMsg2(Gson().toJson(msg), 3)
    }

    /**
     * Local display for gifts sent through IMGiftAgent. Unlike dealGiftMsg, it queues no animation
     * and puts the banner straight into RewardLayout, even with an svga or mp4 name. The chat line
     * uses this user's id and userInLiveType 0, and giftImg is only a log tag.
     */
    private fun dealGiftMsg2(msg: String, giftImg: Int) {
        val giftInfo: GiftInfoBean? = AppUtil.parseGift(msg)
        giftInfo?: return

        if (AppUtils.toLong(giftInfo.senderId) != anchorId
            && AppUtils.toLong(giftInfo.senderId) != CacheData.mUserId
        ) {
            return
        }

        var type = giftInfo.giftType // 2=svga动画 3=MP4动画 其他为图片
        var img: String = giftInfo.giftUrl
        when (type) {
            2 -> img = img + giftInfo.giftId + ".svga"
            3 -> img = img + giftInfo.giftId + ".mp4"
            else -> img = img + giftInfo.giftId + ".png"
        }
        Log.i("收到礼物", "拨打方收到礼物giftImg = $giftImg")
        val barrageMsgBean = SendGiftBean(
            giftInfo.senderLog,
            giftInfo.senderId.toLong(),
            giftInfo.giftId,
            giftInfo.senderName,
            giftInfo.giftName,
            img,
            3000,
            giftInfo.key,
            giftInfo.userInLiveType,
            anchorNick
        )
        // The count changes from 0 to 1 after the banner bean is built but before its size is set,
        // so both the banner and the chat line show 1.
        if (giftInfo.giftNum == 0) {
            giftInfo.giftNum = 1
        }
        // 刷新礼物
        val bean = MessageBean(
            "" + CacheData.mUserId,
            giftInfo.senderName, AppUtils.getString(com.hntl.tl.R.string.tv_sended_gift) + giftInfo.giftName + " x" + giftInfo.giftNum,
            giftInfo.userLv, giftInfo.userAvatarLv, true, 0,
            false, 2, System.currentTimeMillis()
        )
        barrageMsgBean.setTheSendGiftSize(giftInfo.giftNum)
        findViewById<RewardLayout>(R.id.gift_content).put(barrageMsgBean)
        receiveMsgSuccess(bean)
    }

    /**
     * 通话警告提醒
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoWarringEvent(event: EventVideoWarring) {
        // pageHelper shows the warning text on the video page.
        if (pageHelper != null) {
            pageHelper.remindWarringOnVideo(event.warring)
        }
    }

    /**
     * 拨打页收到服务器心跳时，展示不同的付费方式
     *
     * @param event 服务器返回心跳数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callHeartbeatEvent(event: CallHeartbeatEvent) {
        // Refreshes the price line on each heartbeat. Speed-dating calls show only non-empty
        // server tips and raise the line above the video. Earners see payMoney, replaced by a
        // positive fee. For payers a non-empty token replaces the text; otherwise a positive fee
        // updates soundnum, so fee 20 gives 视频通话消耗20金币/分钟. payType 0 leaves the line alone.
        val idT = event.idT ?: return
        if (isSpeedDatingVideo()) {
            // 速配视频只显示服务器返回的提示
            if (!TextUtils.isEmpty(idT.tips)) {
                findViewById<TextView>(R.id.call_remind_pay).setText(idT.tips)
                findViewById<TextView>(R.id.call_remind_pay).bringToFront()
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.VISIBLE
            }
        } else {
            logIfEnabled { LogUtil.print(TAG, "拨打心跳数据= $idT" + "_付费类型= " + payType) }
            // 不同付费类型
            when (payType) {
                1 -> {
                    if (idT.fee > 0) payMoney = idT.fee
                    findViewById<TextView>(R.id.call_remind_pay).setText("视频通话收益" + payMoney + "钻石/分钟")
                }

                2 -> {
                    if (!TextUtils.isEmpty(idT.token)) {
                        // 动态文案
                        findViewById<TextView>(R.id.call_remind_pay).setText(idT.token)
                    } else {
                        if (idT.fee > 0) soundnum = idT.fee
                        // 默认显示
                        findViewById<TextView>(R.id.call_remind_pay).setText("视频通话消耗" + soundnum + "金币/分钟")
                    }
                }

                else -> {}
            }
        }
    }

    // 视频提醒：交给提醒助手处理，并在消息列表中展示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoRemind(event: EventVideoRemind) {
        // Passes the name to the remind helper and adds a type-5 message. Without an adapter the
        // item is only stored.
        callPresenter.videoRemindHelper.receive(event.userName)

        val msg = MessageBean()
        msg.msgtype = 5
        msg.nick = event.userName
        messageData.add(msg)
        messageAdapter?:return
        messageAdapter?.notifyDataSetChanged()
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
    }

    /**
     * 重新打开页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restartPage(event: EventRestartVideoPage) {
        // Starts CallActivity with an intent that carries no extras.
        val intent = Intent(this, CallActivity::class.java)
        startActivity(intent)
    }

    /**
     * 添加礼物动画任务
     */
    private fun addGiftAnimTask(effectUrl: String, type: Int) {
        // Queues only svga (2) and mp4 (3) effects, passing 1 as the second argument where
        // receiveGiftMsgSuccess passes 10.
        if (type == 2 || type == 3) {
            val giftPlayHelper: GiftPlayHelper? = callPresenter.giftPlayHelper
            if (giftPlayHelper != null) {
                val pageName = AppUtils.getPageName(this)
                giftPlayHelper.addTask(effectUrl, 1, pageName, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallTime(event: EventCallTime) {
        logIfEnabled { LogUtil.d(TAG, "receiveCallTime xxxx") }
        // Per-second tick from the call timer. If the page is finishing, the call is torn down and
        // hung up with a reason text instead of being counted. Otherwise the tick refreshes the
        // accept layout, the balance countdown, the call length and the clock text.
        if (AppUtils.isPageFinish(this)) {
            logIfEnabled { LogUtil.d(TAG, "CallHeartHelper_mTimerTask recycle activity") }
            recycleRes(7)
            VoiceFloatManager.remove() // 移除悬浮
            logIfEnabled { LogUtil.d(TAG, "视频通话流程 sureExitRoom") }
            CacheData.iscall = false
            CacheData.iswindow = false
            logIfEnabled { LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity hangup 2") }
            hangup(1, "拨打页面检测到拨打页面已消失挂断电话 【心跳通知结束通话】")
            return
        }
        acceptView() //接通
        VideoFloatManager.checkBgToFront(this, 1)
        // BalanceTime drops before it is shown, so a countdown of 30 shows 29s on the first tick.
        // At 0, both the panel and the small icon are hidden.
        if (BalanceTime > 0) {
            BalanceTime--
            if (isclosePay) {
                findViewById<TextView>(R.id.call_pay_icon).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.call_balance_lin).visibility = View.GONE
                findViewById<TextView>(R.id.call_pay_icon).text = "${BalanceTime}s"
            } else {
                findViewById<RelativeLayout>(R.id.call_balance_lin).visibility = View.VISIBLE
                findViewById<TextView>(R.id.call_pay_icon).visibility = View.GONE
                findViewById<TextView>(R.id.call_balance_time).text = "${BalanceTime}s"
                AppUtils.trackEvent(this, "pop_bzyfztk_InVedioCall")
            }
        } else {
            findViewById<RelativeLayout>(R.id.call_balance_lin).visibility = View.GONE
            findViewById<TextView>(R.id.call_pay_icon).visibility = View.GONE
        }
        // second and callLength advance only here, after the countdown step.
        second++
        Constants.callLength = second

        // 收到本地通话计时时进行校验
        if (isStopVideo) {
            logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 停止通话") }
            CacheData.videoIng = false
            Constants.isCommunication = false
        } else {
            // CacheData.videoIng is set only on a tick that finds isCommunication false;
            // isCommunication then stays true until recycleRes or the stop branch clears it.
            if (!Constants.isCommunication) {
                CacheData.videoIng = true
                logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 通话中 daltavia002") }
            }
            Constants.isCommunication = true
        }
        // Voice calls also push the time to the voice float while floated; video calls show it in
        // tv_time only.
        consumeTime = second
        // 1、3 显示语音通话计时
        if (videoType == 1 || videoType == 3) {
            if (showFloat) {
                VoiceFloatManager.updateTime(consumeTime)
            }
            findViewById<TextView>(R.id.tv_sound_time).text = mGiftUtils.formatTime(second)
        } else {
            findViewById<TextView>(R.id.tv_time).text = mGiftUtils.formatTime(second)
        }
    }

    /**
     * Handles the partner's answer heartbeat. If it names the partner as the one who hung up, it
     * ends the call, but only when its startVideoTime equals the non-zero start time saved from an
     * earlier heartbeat; the time difference is only logged. Otherwise a non-zero start time is
     * saved, and the heartbeat counts as a connected call.
     */
    private fun receiverHeart(msg: V2TIMMessage) {
        val data = msg.cloudCustomData
        try {
            if (!TextUtils.isEmpty(data)) {
                val customData = Gson().fromJson(data, MsgCustomInfoBean::class.java)
                val hangupVideoUserId = customData.hangupVideoUserId // 挂断方ID
                val hangupVideoTimeStamp = customData.hangupVideoTimeStamp // 挂断时间戳
                val startVideoTime = customData.startVideoTime // 通话开始时间戳
                // Both the hang-up user id and its timestamp must be non-zero for the end check.
                if (hangupVideoUserId != 0L && hangupVideoTimeStamp != 0L) {
                    if (TextUtils.equals(AppUtils.longToStr(hangupVideoUserId), AppUtils.longToStr(anchorId))) {
                        val savedStartVideoTime = SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0)
                        if (savedStartVideoTime != 0L && savedStartVideoTime == startVideoTime) {
                            val ntpTime = SpUtils2.getLong(SpKey.KEY_SERVER_TIME_INTERVAL, 0)
                            val differ = abs(System.currentTimeMillis() + ntpTime - hangupVideoTimeStamp)
                            logIfEnabled { LogUtil.d("CallActivity", "receiverHeart differ: $differ") }
                            if (!TextUtils.isEmpty(customData.hangupReason)) {
                                callPresenter.sendTrackEvent("接听心跳 " + customData.hangupReason!!, true)
                            }
                            sureExitRoom("拨打方接收到接听方心跳告知结束通话，【心跳通知结束通话】")
                            recycleRes(12)
                            return
                        }
                    }
                }
                if (startVideoTime != 0L) { // 存起通话开始时间戳
                    SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, startVideoTime)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        logIfEnabled { LogUtil.d(TAG, "receiverHeart: $data") }
        // A JSON error above only skips the hang-up check; the accept state and the heartbeat
        // restart still run.
        callPresenter.setAcceptState(true)
        callPresenter.receiveAnswerHeart()
        callPresenter.startHeart(this, anchorId, mExtraType,str_roomId)

    }

    /**
     * Dispatches custom IM content by substring, checked in order so the first match wins. The
     * branches are: answer heartbeat, the two gift formats, the camera markers, a marker that
     * flags the partner camera closed without touching views, voice on/off, game messages and the
     * low-balance countdown. JSONException from the game and balance branches is declared rather
     * than caught.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun receiverVideoEvent(event: EventVideoInfo) {
        var info = event.info
        if (!TextUtils.isEmpty(info) && info != null && event.msg != null) {
            logIfEnabled { LogUtil.print(TAG, "当前接受到的信息：$info") }
            when {
                info.contains("answerHeart") -> {
                    logIfEnabled { LogUtil.d("CallActivity", "receive answerHeart") }
                    event.msg?.let { receiverHeart(msg = it) }
                }
                info.contains("chatGift") -> { // 收礼物
                    val gift = AppUtils.getJsonValue(info, "videoGift")
                    dealGiftMsg(gift, 2)
                }
                // Case-insensitive match on the GIFT business id. The effect is queued first; then
                // the sender data from the IM message and the gift body become a chat line and
                // banner, with counts below 1 shown as 1.
                info.contains("businessID\":\"GIFT", true) -> { // 收礼物
                    try {
                        val customData: CommonNewCustomImMsgBean =
                            Gson().fromJson(info, object : TypeToken<CommonNewCustomImMsgBean?>() {}.type)
                        val body = customData.body
                        if (body != null) {
                            addGiftAnimTask(body.showUrl, body.giftType)
                            event.msg?.let {
                                updateLocalGiftMessage(
                                    it.faceUrl,
                                    it.nickName, it.userID.toLong(), body.userLv, body.userAvatarLv,
                                    body.userInLiveType, body.giftName, body.giftUrl, body.giftId,
                                    if (body.giftNum < 1) 1 else body.giftNum, body.key ?: ""
                                )
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                info.contains("gbsxt") || info.contains("dksxt") -> {
                    // "gbsxt":关闭摄像头 "dksxt":打开摄像头
                    if (info.contains("gbsxt")) {
                        logIfEnabled { LogUtil.d(TAG, "当前是否是关闭摄像头 xxx1") }
                        Constants.isCloseVideo = true
                        App.sCall().setisclosevideo(true)
                        updateFriendVideoState(true)
                    } else {
                        logIfEnabled { LogUtil.d(TAG, "当前是否是关闭摄像头 xxx2") }
                        Constants.isCloseVideo = false
                        App.sCall().setisclosevideo(false)
                        updateFriendVideoState(false)
                    }
                }
                // This marker only sets the flags and tells the SDK; the closed layer is not added
                // here.
                info.contains("spbrl") -> {
                    friendsCloseVideo = true
                    Constants.isCloseVideo = true
                    logIfEnabled {
                        LogUtil.d(TAG, "对方接听视频 关闭摄像头:" + friendsCloseVideo + " " + Thread.currentThread().name)
                    }
                    // 对方关闭视频
                    App.sCall().setisclosevideo(true)
                }
                info.contains("voiceYes") -> {
                    App.sCall().setiscloseisvoice(true)
                }
                info.contains("voiceNo") -> {
                    App.sCall().setiscloseisvoice(false)
                }
                info.contains("gameGifType") -> {
                    //游戏消息
                    val gifData = JSONObject(info)
                    val gameType = gifData.optInt("gameType")
                    CallGame.receivedGameMsg(messageAdapter, messageData, findViewById<MaxHeightRecyclerView>(R.id.lv_message),
                        gameType,
                        anchorId)
                }
                // The countdown seconds start the receiveCallTime countdown. When the chat page is
                // open over the float window, the countdown is forwarded as NoGoldEve and
                // isclosePay moves its display to the small icon.
                info.contains("InsufficientBalance") -> {
                    /** InsufficientBalance 余额不足状态 */
                    val insufficientData = JSONObject(info)
                    BalanceTime = insufficientData.optJSONObject("body").getInt("countdown")// 余额时长
                    logIfEnabled { LogUtil.d(TAG, "" + BalanceTime) }
                    if (Constants.isOnChatActivity && CacheData.iswindow) {
                        logIfEnabled { LogUtil.d(TAG, "我在聊天页面") }
                        isclosePay = true
                        EventBus.getDefault().post(NoGoldEve(BalanceTime))
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shenCeTrackEvent(event: ShenCeTrackEvent) {
        // Only events aimed at this page are tracked, with the elapsed consumeTime and the event's
        // connect state and reason.
        if (event.type != ShenCeTrackType.CALL_ACTIVITY) {
            return
        }
        callPresenter.trackHangUp(anchorId,anchorNick,AppUtils.toLong(consumeTime.toString()),""+price,event.isConnect,event.reason, source)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverKickOfflineEvent(event: EventImKick) {
        // An IM kick ends the call the same way the cancel button does.
        handleClickCancel()
    }

    // 仅在开启日志时执行
    fun logIfEnabled(block: () -> Unit) {
        // The block is skipped when logging is off, so its string building costs nothing then.
        if (ConfigValue.openLog()) {
            block()
        }
    }

    override fun attachLayoutRes(): Int {
        return com.hntl.tl.R.layout.activity_call
    }

    override fun sendImMessageV2Success(userVideoInfo: LiveAct) {
    }
}
