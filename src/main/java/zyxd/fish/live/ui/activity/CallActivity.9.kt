package zyxd.fish.live.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.event.EventCallTime
import com.callenia.baselibrary.event.EventImKick
import com.callenia.baselibrary.event.EventVideoInfo
import com.callenia.baselibrary.event.NoGoldEve
import com.callenia.baselibrary.event.ShenCeTrackEvent
import com.callenia.baselibrary.event.ShenCeTrackType
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.utils.GiftClickCallBack

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View, ChatContract.View, GiftClickCallBack, CallPageView {

    private var anchorId: Long = 0
    private var anchorNick = ""
    private var source = ""
    private var price = ""
    private var str_roomId = ""
    var friendsCloseVideo = false
    private var second: Int = 0
    private var messageAdapter : MsgAdapter? = null
    private var messageData : MutableList<MessageBean> = ArrayList()
    private var consumeTime = 0
    private var videoType = 0
    private var mExtraType = 1

    // 通话余额时长（秒）
    var BalanceTime = 0

    private var isclosePay = false

    // 是否显示悬浮窗
    private var showFloat = false

    /**
     * 是否停止视频通话
     */
    private var isStopVideo = false

    val TAG: String = CallActivity::class.java.simpleName + ":"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallTime(event: EventCallTime) {
        logIfEnabled { LogUtil.d(TAG, "receiveCallTime xxxx") }
        // When the page is already finishing, the tick tears the call down instead of counting. It
        // recycles resources, removes the float, clears the call flags and hangs up. The return
        // keeps the timer and views below from being touched.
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
        // BalanceTime drops by one per tick, only while it is positive. The InsufficientBalance
        // message sets it. Once it reaches 0, both countdown views are hidden.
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
        // second counts ticks since this page started timing. For example, after 65 ticks
        // formatTime receives 65. callLength and consumeTime copy the same value.
        second++
        Constants.callLength = second

        // 收到本地通话计时时进行校验
        if (isStopVideo) {
            logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 停止通话") }
            CacheData.videoIng = false
            Constants.isCommunication = false
        } else {
            // videoIng is set only on the switch into communication, not on every tick.
            if (!Constants.isCommunication) {
                CacheData.videoIng = true
                logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 通话中 daltavia002") }
            }
            Constants.isCommunication = true
        }
        consumeTime = second
        // 1、3 显示语音通话计时
        if (videoType == 1 || videoType == 3) {
            // The voice float's clock is pushed only while the float is shown. The in-page label
            // below is always updated.
            if (showFloat) {
                VoiceFloatManager.updateTime(consumeTime)
            }
            findViewById<TextView>(R.id.tv_sound_time).text = mGiftUtils.formatTime(second)
        } else {
            findViewById<TextView>(R.id.tv_time).text = mGiftUtils.formatTime(second)
        }
    }

    private fun receiverHeart(msg: V2TIMMessage) {
        val data = msg.cloudCustomData
        try {
            if (!TextUtils.isEmpty(data)) {
                val customData = Gson().fromJson(data, MsgCustomInfoBean::class.java)
                val hangupVideoUserId = customData.hangupVideoUserId // 挂断方ID
                val hangupVideoTimeStamp = customData.hangupVideoTimeStamp // 挂断时间戳
                val startVideoTime = customData.startVideoTime // 通话开始时间戳
                // A hangup ends the call only when both hangup fields are non-zero, the hanging-up
                // user is this call's anchor, and the saved start timestamp equals startVideoTime.
                // A hangup carrying any other start time falls through and is handled as a normal
                // heartbeat.
                if (hangupVideoUserId != 0L && hangupVideoTimeStamp != 0L) {
                    if (TextUtils.equals(AppUtils.longToStr(hangupVideoUserId), AppUtils.longToStr(anchorId))) {
                        val mHangUpVideoStamp = SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0)
                        if (mHangUpVideoStamp != 0L && mHangUpVideoStamp == startVideoTime) {
                            val differ: Long
                            val ntpTime = SpUtils2.getLong(SpKey.KEY_SERVER_TIME_INTERVAL, 0)
                            // differ is only logged and never decides whether the call ends. It is
                            // local time plus the saved server offset, minus the hangup time. For
                            // example, 1000 + 50 - 1020 gives 30.
                            differ = abs(System.currentTimeMillis() + ntpTime - hangupVideoTimeStamp)
                            logIfEnabled { LogUtil.d("CallActivity", "receiverHeart differ: $differ") }
                            if (!TextUtils.isEmpty(customData.hangupReason)) {
                                callPresenter.sendTrackEvent("接听心跳 " + customData.hangupReason!!, true)
                            }
                            sureExitRoom("拨打方接收到接听方心跳告知结束通话，【心跳通知结束通话】")
                            recycleRes(12)
                            // Returning skips saving the start time and restarting the heartbeat
                            // below.
                            return
                        }
                    }
                }
                // The start time is saved after the hangup check, so that check compares against
                // the value saved by an earlier heartbeat.
                if (startVideoTime != 0L) { // 存起通话开始时间戳
                    SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, startVideoTime)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        logIfEnabled { LogUtil.d(TAG, "receiverHeart: $data") }
        callPresenter.setAcceptState(true)
        callPresenter.receiveAnswerHeart()
        callPresenter.startHeart(this, anchorId, mExtraType,str_roomId)

    }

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
                // The GIFT business ID is matched ignoring case.
                info.contains("businessID\":\"GIFT", true) -> { // 收礼物
                    try {
                        val customData: CommonNewCustomImMsgBean =
                            Gson().fromJson(info, object : TypeToken<CommonNewCustomImMsgBean?>() {}.type)
                        val body = customData.body as GiftMsg?
                        if (body != null) {
                            addGiftAnimTask(body.showUrl, body.giftType)
                            event.msg?.let {
                                // A gift count below 1 is recorded as 1, and a null key as an
                                // empty string.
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
                        updateVideoState2(true)
                    } else {
                        logIfEnabled { LogUtil.d(TAG, "当前是否是关闭摄像头 xxx2") }
                        Constants.isCloseVideo = false
                        App.sCall().setisclosevideo(false)
                        updateVideoState2(false)
                    }
                }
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
                info.contains("InsufficientBalance") -> {
                    /** InsufficientBalance 余额不足状态 */
                    val insufficientData = JSONObject(info)
                    // The countdown seconds replace any countdown already running. getInt throws
                    // JSONException when the key is absent, which this function declares.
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
        // Only CALL_ACTIVITY events are tracked here; other types are ignored.
        if (event.type != ShenCeTrackType.CALL_ACTIVITY) {
            return
        }
        callPresenter.trackHangUp(anchorId,anchorNick,AppUtils.toLong(consumeTime.toString()),""+price,event.isConnect,event.reason, source)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverKickOfflineEvent(event: EventImKick) {
        handleClickCancel()
    }

    // 仅在开启日志时执行
    fun logIfEnabled(block: () -> Unit) {
        // Because the log call is wrapped in a lambda, its message string is built only when
        // logging is on.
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
