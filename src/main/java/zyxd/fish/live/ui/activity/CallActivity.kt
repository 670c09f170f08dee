package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.qgame.animplayer.AnimView
import com.daltavia.frame.utils.ktx.click
import org.jetbrains.anko.backgroundResource
import zyxd.fish.imnewlib.gift.QuicklyGiftHelper
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.manager.CallPageHelper
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.mvp.presenter.CallPresenter
import zyxd.fish.live.mvp.presenter.ChatEndPresenter
import zyxd.fish.live.mvp.presenter.ChatPresenter
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.presenter.CallPagePresenter
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.GiftUtil
import zyxd.fish.live.utils.SoftKeyBoardListener

// This file shows part 1 of 9 of the CallActivity class. It covers the call screen's
// state, its lazily created presenters and helpers, intent parsing on create and init,
// and the video-view layering logic. Members used here but declared in other parts:
//   private fun finishPage(tag: Int)
//   private fun closeCamera()
//   private fun openCamera()
//   fun logIfEnabled(block: () -> Unit)
class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack, CallPageView {
    private val TAG = "CallActivity_flag_"

    var videopath_img = ""
    var orderid: String = ""
    var payType = 0
    var JPvideo_time = 5000
    var gold: Long = 0
    var chatsex = 0
    private var toEndAtTime: Long = 0
    var soundnum: Long = 0
    var payMoney: Long = 0
    var isclosePay = false
    private var roomId = 0
    private var type = 0
    private var anchorId: Long = 0
    private var anchorAvatar: String = ""
    private var anchorNick: String = ""
    private var mExtraType = 2
    private var videoType = 2
    private var discountType = 0
    private var callRecordId: Long = 0
    private var consumeTime = 0
    private var second = 0
    private var hangup = false
    private var isCloseVideo = false
    private var isCloseVideoInit = -1
    private var isStopVideo = false
    private var closeVideoBgView: LinearLayout? = null//关闭摄像头的背景
    private var sexBgView1: View? = null
    private var showFloat = false //是否切换到悬浮窗
    private var isBackOut = false
    private var isFinish = false
    private var isFollow = false
    private var isOpenSex = false
    private var isSpeedDating = false
    private var hasClickSmallVideoView = false
    private var isSmall = true
    private var hftype = true
    private var state = 1

    private var firstPressedTime: Long = 0
    private var forbidSendGift = false //是否禁止送礼
    private var messageAdapter: MsgAdapter? = null
    private var messageData: List<MessageBean> = ArrayList()
    private var isShowAccept = false //是否是被叫界面
    private var isAccept = false //是否点击接听
    private var callReportTime = 40
    private var giftCount = 0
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

    private var defaultLocalwidth: Int = 0 //小视频窗口
    private var defaultLocalHeight: Int = 0
    private var l: Int = 0
    private var t: Int = 0
    private var r: Int = 0
    private var b: Int = 0

    private val mPresenter: CallPresenter by lazy { CallPresenter() }

    private val mPresenter2: ChatEndPresenter by lazy { ChatEndPresenter() }

    private val mPresenter3: ChatPresenter by lazy { ChatPresenter() }

    private val pageHelper: CallPageHelper by lazy { CallPageHelper() }

    val callPresenter: CallPagePresenter by lazy { CallPagePresenter(this) }

    // 快捷礼物
    private val quicklyGiftHelper: QuicklyGiftHelper by lazy {
        // The lazy block reads anchorId on first access and keeps it, so this helper must not be
        // touched before initData has set anchorId, or it holds 0.
        QuicklyGiftHelper(findViewById<ViewStub>(R.id.viewStubQuicklyGift), anchorId, 2)
    }

    private val mGiftUtils by lazy { GiftUtil() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServerTimeUtil.init(CacheData.mUserId)
        SpeedDatingHelper.setSpeedDating(true)
        Constants.isVideoIng = false
        // Clears the stored start time so a new call does not reuse the last call's value.
        SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, 0)
        // mExtraType is read here and again in initData, both with the same default of 2; onCreate
        // needs it for the branch below.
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
        // Types 7 and 8 are the speed-dating calls; only the other types reset the exit flag.
        when (mExtraType) {
            7, 8 -> {
                SpeedDatingHelper.closeSpeedDatingPageBoy()
            }
            else -> {
                App.sCall().resetExitFlag()
            }
        }
    }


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
        // Only a non-empty extra replaces the default, so a missing avatar leaves an empty string.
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
        // A missing orderid leaves the empty string that goes into the room request.
        if (intent.getStringExtra("orderid") != null) {
            orderid = intent.getStringExtra("orderid")!!
        }
        // Maps video_type to the room type: 1 or 3 give 1, anything else gives 2. A missing extra
        // defaults to 1, so type is 1.
        type = if (videoType == 1 || videoType == 3) {
            1
        } else {
            2
        }
        // A missing user_id reads as 0; the hang-up is tracked and the page closes before any room
        // request or ringtone starts.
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

            7, 8 -> {
                val roomInfo = SpeedDatingHelper.getRoomInfo()
                // With no stored room info this branch does nothing, so no room is joined and no
                // ringtone plays.
                if (roomInfo != null) {
                    LogUtil.d(TAG, "视频速配信息加载 1")
                    // The view is attached here only, on the speed-dating path, before the room
                    // result is handled.
                    mPresenter.attachView(this@CallActivity)
                    mPresenter.handleGetRoomSuccess(roomInfo, 0)
                }
            }
            else -> {
                val enableCallStamp = YiDunHelper.getVideoCall()
                val videoRoom =
                    VideoInfoRequest(
                        CacheData.mUserId, anchorId, type, orderid,
                        discountType, enableCallStamp, ""
                    )
                mPresenter.getRoomId(videoRoom)
                // The calling tone starts only when this side requests a new room.
                RingToneHelper.getInstance().playCalling()
            }
        }
        // The camera toggle is shown only when getMyGender returns 1 and hidden otherwise.
        if (AppUtils.getMyGender() == 1) {
            findViewById<LinearLayout>(R.id.close_video_lin).visible()
            findViewById<LinearLayout>(R.id.close_video_lin).click {
                // Taps within 2000 ms of the last one are ignored, so the camera cannot be toggled
                // rapidly.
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
    private fun zoomOpera(myVideoView: MyTxCloudView, friendVideoView: MyTxCloudView) {
        logIfEnabled {
            LogUtil.d(TAG, "切换视频 call 自己大视频")
        }
        // State 2 records that the own video is now the big one.
        state = 2;
        myVideoView.setBigView(true)
        friendVideoView.setBigView(false)
        friendVideoView.visibility = View.VISIBLE
        // The closed-camera background sits inside the friend view, so it is removed before that
        // view becomes the small window.
        if (closeVideoBgView != null) {
            friendVideoView.removeView(closeVideoBgView)
            closeVideoBgView = null
        }
        // Both video views must share a RelativeLayout parent; the cast throws for any other
        // parent.
        val rllLocalVideoParent = myVideoView.parent as RelativeLayout
        rllLocalVideoParent.removeView(friendVideoView)
        rllLocalVideoParent.removeView(myVideoView)
        myVideoView.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // The small window takes the stored default size, sits 30 pixels from the top and aligns
        // to the right edge.
        val params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        params.topMargin = 30
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        friendVideoView.layoutParams = params
        // Add order sets the stacking: the own view goes in first as the full-screen layer and the
        // friend view is added after it, so the small window draws on top.
        rllLocalVideoParent.addView(myVideoView)
        rllLocalVideoParent.addView(friendVideoView)
        // Re-adding the videos puts them above the controls, so each control is raised again
        // afterwards or it would be hidden behind the video.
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
        // When the own camera is off, the full-screen own view shows the closed-camera background
        // instead.
        if (isCloseVideo) {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.hntl.tl.R.mipmap.close_video_bg_self
        }
    }

    private var isFrontCamera = true

    private var BalanceTime = -1

    private val onSoftKeyBoardChangeListener: SoftKeyBoardListener.OnSoftKeyBoardChangeListener =
        object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            // While the keyboard is up the message list is limited to 80 so it stays above the
            // input.
            override fun keyBoardShow(height: Int) {
                //键盘弹出的时候
                callPresenter.mSoftManager.dynamicChangeListViewH(
                    80,
                    findViewById<MaxHeightRecyclerView>(R.id.lv_message)
                )
            }

            // On hiding, the input bar and its overlay are removed and the list limit goes back to
            // 160.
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

}
