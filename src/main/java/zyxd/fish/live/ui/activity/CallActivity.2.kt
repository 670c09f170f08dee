package zyxd.fish.live.ui.activity

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.manager.GiftAnimation
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.opensource.svgaplayer.SVGAImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.qgame.animplayer.AnimView
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.base.ChatInfo
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SoftKeyBoardListener
import zyxd.fish.live.utils.showToast

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack, CallPageView {

    private val TAG = "CallActivity"
    private var anchorId: Long =0
    private var anchorNick: String? = null
    private var mExtraType: Int =0
    private var videoType: Int =0
    var isSmall = false
    var friendsCloseVideo = false
    private var hftype = false
    private val onSoftKeyBoardChangeListener = SoftKeyBoardChangeListener()
    private var state : Int =0   // 0为正常模式， 1： 是切换了
    private var defaultLocalwidth =0
    private var defaultLocalHeight =0
    private var hasClickSmallVideoView =false
    private var isAccept =false  //保证双方都可以接听了
    private var isCloseVideo =false //是否关闭视频过来的
    private var isclosePay =false //记录用户是否手动关闭了
    //关闭视频，图片展示
    private var closeVideoBgView: LinearLayout? = null

    /**
     * Swaps the two video views so the remote one fills the screen and the local one becomes the
     * small window; zoomOpera does the reverse.
     */
    private fun zoomOpera2(friendsVideoView: MyTxCloudView, detView: MyTxCloudView) {
        logIfEnabled { LogUtil.d(TAG,"切换视频 call 自己小视频") }
        state =1 //切换成功了
        detView.setBigView(false)
        friendsVideoView.setBigView(true)
        friendsVideoView.visibility = View.VISIBLE
        // The placeholder for a closed camera is detached before the remote view is enlarged, so
        // it does not stay over the full-screen video.
        if (closeVideoBgView != null) {
            friendsVideoView.removeView(closeVideoBgView)
            closeVideoBgView =null
        }
        friendsVideoView.visibility = View.VISIBLE
        // Both views are removed and re-added in this order so that the small view is added last
        // and drawn above the full-screen one.
        val group = friendsVideoView.parent as RelativeLayout
        group.removeView(detView)
        group.removeView(friendsVideoView)
        // 添加大视频
        friendsVideoView.layoutParams = RelativeLayout.LayoutParams(-1, -1)
        // 添加小视频
        val params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        // The margin is in raw pixels, not dp.
        params.topMargin = 30
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        detView.layoutParams = params
        group.addView(friendsVideoView)
        group.addView(detView)
        // Re-adding the videos puts them above the call controls, so every control and gift
        // animation has to be raised again or it is hidden.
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
            val myvideo = findViewById<MyTxCloudView>(R.id.myvideo)
            (myvideo as ViewGroup).setBackgroundResource(com.hntl.tl.R.mipmap.video_close_bg)
        }
    }

    override fun initView() {
        logIfEnabled { LogUtil.d(TAG,"通话页面")}
        Constants.isCall = 1
        Constants.callLength = 0
        Constants.isCloseVideo = false
        // The small-window size is computed only once; a value already set is kept across calls to
        // initView.
        if (defaultLocalwidth == 0)defaultLocalwidth =  AppUtils.getSmallVideoWidth(this)
        if (defaultLocalHeight == 0)defaultLocalHeight = AppUtils.getSmallVideoHeight(this)
        // This listener only tracks the click, and it also stops taps on the banner from reaching
        // the video views underneath.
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
        // Closing the banner leaves the smaller recharge icon in its place so payment is still
        // reachable.
        findViewById<ImageView>(R.id.call_balance_close).setOnClickListener {
            isclosePay =true
            findViewById<RelativeLayout>(R.id.call_balance_lin).visibility = View.GONE
            findViewById<TextView>(R.id.call_pay_icon).visibility = View.VISIBLE
            AppUtils.trackEvent(this, "click_bzyfztk_close_InVedioCall")
            AppUtils.trackEvent(this, "pop_qczxfy_InVedioCall")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<MyTxCloudView>(R.id.myvideo).setOnClickListener {
            logIfEnabled {
                LogUtil.d(TAG, "小窗口自己头像 被点击")
            }

            // Before both sides have accepted, a tap is tracked but the window switch is skipped.
            if (!isAccept){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // A tap that ends a drag only clears the drag flag, so moving the small window does
            // not also swap it.
            if (findViewById<MyTxCloudView>(R.id.myvideo).isMove) {
                findViewById<MyTxCloudView>(R.id.myvideo).isMove = false
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            //视频大小窗口切换
            if (AppUtils.updateViewTime(2000)){
                // This view only swaps back when the remote video is currently full screen
                // (isSmall is true); the other listener handles the opposite direction.
                if (isSmall){
                    isSmall = false
                    hasClickSmallVideoView = true
                    zoomOpera(findViewById(R.id.myvideo),findViewById(R.id.default_other_view))
                    AppUtil.trackEvent(this,"click_LittleWindow_VideoCall")
                    //当前处于小窗口，设置点击状态,点击展示背景图片
                    updateCloseViewBgView(1)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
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
                // The two listeners act on opposite values of isSmall, so one tap can never swap
                // twice.
                if (!isSmall){
                    isSmall = true
                    hasClickSmallVideoView= true
                    zoomOpera2(findViewById(R.id.default_other_view),findViewById(R.id.myvideo))
                    AppUtil.trackEvent(this,"click_LittleWindow_VideoCall")
                    updateCloseViewBgView(2)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Keeps the call screen lit, and turns the screen on when the page opens.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mPresenter.attachView(this)
        mPresenter2.attachView(this)
        mPresenter3.attachView(this)
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener)
        showUserInfo()
        mPresenter3.getImPageInfo(QuickTipsRequest(CacheData.mUserId,anchorId))
        Log.i("HomeActivityAndCall","videoType =  $videoType")
        // Both branches show the same bottom bar and differ only in which ringing dialog is
        // chosen; videoType 2 or 4 selects a separate variant when mSex is 0.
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
            // The closed-camera placeholder is detached before the page becomes a floating window.
            if (closeVideoBgView != null&&findViewById<MyTxCloudView>(R.id.default_other_view)!=null){
                closeVideoBgView!!.removeAllViews()
                findViewById<MyTxCloudView>(R.id.default_other_view).removeView(closeVideoBgView)
                closeVideoBgView =null
            }
            // When requestOverlayPermission returns true, the page stays as it is and no floating
            // window is shown.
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

        findViewById<ImageView>(R.id.call_startPreview).setOnClickListener{
            // For videoType 1 or 3 the button toggles the speaker; for any other type the same
            // hftype flag selects the camera instead.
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
        // Marks a call as in progress; handleClickCancel clears this flag again.
        CacheData.iscall =true
        GiftAnimation.onDestroy()
    }
    //挂断电话
    private fun handleClickCancel(){
        // The global call flags are reset before the cancel request is sent.
        callPresenter.clickCancelCall()
        Constants.isCancelCall = 1
        IMAgent.callingType = 0
        val videoCallRoomId = VideoChatHelper.getVideoCallRoomId()
        // The cancel request reuses the current room id so it refers to the same call.
        val data = VideoCall(
            CacheData.mUserId,
            anchorId,
            mExtraType,
            "",
            videoCallRoomId
        )
        mPresenter2.getcancelCall(data)
        // Ringing is stopped before the page closes so it cannot continue after the call is
        // cancelled.
        RingToneHelper.getInstance().stop("21")
        logIfEnabled { LogUtil.d(TAG,"挂断电话") }
        // The in-progress and floating-window flags are cleared last, just before the page is
        // finished.
        App.sCall().onCallingCancel(anchorId.toString())
        CacheData.iscall =false
        CacheData.iswindow =false
        finishPage(2)
    }

}
