package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.RewardLayout
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.qgame.animplayer.AnimView
import com.tencent.rtmp.ui.TXCloudVideoView
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.imnewlib.gift.IMGiftAgent
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.chat_send
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.manager.MyDialogManager
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View, ChatContract.View,
    GiftClickCallBack, CallPageView {
    internal val TAG = ""

    private var anchorId:Long = 0 // 对方id
    private var anchorNick: String? = null // 对方昵称

    var forbidSendGift:Boolean = false // 是否禁送礼

    var hangup:Boolean = false // 是否挂断

    var hftype: Boolean = false

    private var isStopVideo:Boolean = false // 是否已停止视频

    private var isAccept:Boolean = false // 是否接通

    private var isBackOut: Boolean = false // 是否退出视频通话页面

    private var mExtraType:Int = 0 // 页面来源
    private var videoType:Int = 0 // 通话类型
    private var firstPressedTime: Long = 0 // 用户第一次点击退出的时间
    private var consumeTime: Int = 0 // 通话时长
    private var second = 0 // 通话时长

    private var closeVideoBgView: LinearLayout? = null // 对方关闭摄像头时的背景视图

    private fun addVideoCloseBgView(friendsVideoView: TXCloudVideoView) {
        logIfEnabled { LogUtil.print(TAG, "添加关闭摄像头背景2：$friendsCloseVideo") }
        // The remote view is made visible so the overlay shows even if the view was hidden.
        friendsVideoView.visibility = View.VISIBLE
        // The overlay fills the remote view and centres the closed-camera notice.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        closeVideoBgView = LinearLayout(this)
        closeVideoBgView!!.setBackgroundColor(Color.parseColor("#1B1B2E"))
        closeVideoBgView!!.orientation = LinearLayout.VERTICAL
        closeVideoBgView?.layoutParams = params
        closeVideoBgView!!.gravity = Gravity.CENTER
        val view = AppUtil.getVideoCloseViewBg(this, "对方已关闭摄像头")
        // The notice is added only when AppUtil returns a view; otherwise the overlay stays an
        // empty coloured panel.
        if (view != null && closeVideoBgView != null) {
            closeVideoBgView!!.addView(view)
        }
        friendsVideoView.addView(closeVideoBgView)
    }

    /**
     * 挂断
     */
    override fun sureExitRoom(source: String) {
        logIfEnabled { LogUtil.d(TAG, "挂断电话哦") }
        VoiceFloatManager.remove()
        logIfEnabled { LogUtil.d(TAG, "视频通话流程 sureExitRoom") }
        // Call state is cleared before hangup and finishPage run, so anything they trigger already
        // sees no active call or window.
        CacheData.apply { iscall = false;iswindow = false }
        logIfEnabled { LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity hangup 1") }
        hangup(1, source)
        finishPage(1)
    }

    /**
     * 关闭页面
     */
    private fun finishPage(tag:Int) {
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut enter:$tag") }
        if (isBackOut) {
            logIfEnabled { LogUtil.print(TAG, "video activity call backOut already executed finish page") }
            return
        }
        // Set before any cleanup, so a second call (hangup plus back press, for example) returns
        // early and recycleRes, and with it finish(), runs only once.
        isBackOut = true
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut start") }
        recycleRes(6)
    }

    private fun hangup(hangUpType: Int, source: String) {
        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程_挂断5")
            LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity,hangUpType: $hangUpType")
        }
        // The call SDK is told about the hangup, with the consumed time, before the server
        // disconnect request and the end screen.
        App.sCall().hangup(anchorId.toString(), consumeTime, videoType, source)
        val videoRoomId = VideoChatHelper.videoCallRoomId
        mPresenter2.disconnectCall(VideoCall(CacheData.mUserId, anchorId, mExtraType, "", videoRoomId))
        gotoVideoEndAt(hangUpType)
    }

    private fun showUserInfo() {//基础的一些View 事件处理
        // Types 1 and 3 use the lin_call layout; every other type uses lin_call2.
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
            // The forbid dialog is shown only when this call forbids gifts and the cached global
            // flag does not; its action reloads the gift list.
            if (forbidSendGift && !CacheData.forbidSendGift) {
                MyDialogManager.forbidGift {
                    val giftlistReq = giftlistReq(CacheData.mUserId, 1)
                    mPresenter.getGiftList(giftlistReq)
                }
            } else {
                // A new gift agent is built on every click, with its callback and certificate
                // views bound to this page.
                val mGiftHelpUtil = IMGiftAgent()
                mGiftHelpUtil.setGiftCallBack { gold, gift, price ->
                    logIfEnabled { LogUtil.d(TAG, "送礼回调 gold: $gold") }
                    // A non-null gold takes the gold result path; otherwise the price path is
                    // used.
                    if (gold != null) {
                        sendGiftSuccess2(gold, gift)
                    } else {
                        sendGiftSuccess3(price, gift)
                    }
                }
                mGiftHelpUtil.setCertificateView(
                    findViewById(R.id.certificate_text1),
                    findViewById(R.id.certificate_text2),
                    findViewById(R.id.certificate_text3),
                    findViewById(R.id.certificate_text4),
                    findViewById(R.id.certificate_img1),
                    findViewById(R.id.chat_certificate)
                )
                AppUtil.showGiftOnVideoPage(
                    this, mGiftHelpUtil,
                    findViewById<SVGAImageView>(R.id.animationView1),
                    AppUtils.longToStr(anchorId), anchorNick,
                    findViewById<AnimView>(R.id.video_animview), callPresenter.giftPlayHelper
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut onDestroy") }
        SpeedDatingHelper.setSpeedDating(false)
        quicklyGiftHelper.onViewDestroy()
        // Sources 7 and 8 show the speed-dating end dialog, after the speed-dating flag has been
        // cleared above.
        if (mExtraType == 7 || mExtraType == 8) {
            SpeedDatingHelper.showCallEndDialog()
        }
        // Reports the duration held in second, not consumeTime.
        LogUtil.reportCallVideo(TAG, 0, anchorNick, anchorId, second.toLong(), "页面销毁onDestroy")
    }

    // 回收资源
    fun recycleRes(flag:Int) {
        logIfEnabled { LogUtil.d(TAG, "CallHeartHelper_recycleRes:$flag") }
        SpeedDatingHelper.saveRoomInfo(null)
        YiDunHelper.resetVideoCall()
        AppUtils.updateHangUpInfo(null)
        callPresenter.onDestroy()
        ZyBaseAgent.clearVideoPage() // 清除主播通话信息
        callPresenter.videoRemindHelper.onDestroy(this)
        callPresenter.giftPlayHelper.quit()
        Constants.isVideoIng = false
        isStopVideo = true
        CacheData.videoIng = false
        IMAgent.callingType = 0
        Constants.callType =  0
        Constants.isCommunication = false
        // Clears the flag a second time 1200 ms later, so a write made during that interval is
        // also undone.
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
        // A failure here skips the rest of this block but not the CacheData flag resets below.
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

        // Separate try, so a failure releasing the player, gift utils or views still reaches
        // finish().
        try {

            if (callPresenter.mEndPlayer != null) {
                // The player is stopped only while playing, but it is reset and released whenever
                // it exists.
                if (callPresenter.mEndPlayer.isPlaying) {
                    callPresenter.mEndPlayer.stop()
                }
                callPresenter.mEndPlayer.reset()
                callPresenter.mEndPlayer.release()
            }
            if (mGiftUtils != null) {
                mGiftUtils.clearContext()
            }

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
     * Runs on the main thread because it reads the sendInput text view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatsend(event: chat_send) {
        mPresenter3.sendImMessageV2(
            sendImMessageRequest(
                CacheData.mUserId, anchorId, UUID.randomUUID().toString(),
                findViewById<TextView>(R.id.sendInput).text.toString(), 1, "")
        )
    }
}
