package zyxd.fish.live.presenter

import android.app.Activity
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import com.callenia.baselibrary.bean.VideoHeartReq
import com.callenia.baselibrary.event.CallHeartbeatEvent
import com.callenia.baselibrary.event.EventCallTime
import com.callenia.baselibrary.manager.GiftPlayHelper
import com.callenia.baselibrary.utils.LogUtil
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.R
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.mvp.presenter.answer
import zyxd.fish.live.mvp.presenter.api
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.activity.CallActivity
import zyxd.fish.live.ui.video.TRTCCallingDelegate
import zyxd.fish.live.ui.video.TRTCInternalListenerManager

/**
 * The call page's helper: the one-second call clock (an EventCallTime each second), the heartbeat
 * to the server (its answers go to [CallActivity.uploadHeartSuccess] and, with the fee, out as a
 * CallHeartbeatEvent), the IM messages of the call (to the page as EventVideoInfo, see
 * [CallMessageReceiver]), the engine's end of the call (to the page as VideoStart), the page's
 * dialogs, keyboard and gift player, the end tone and tracking.
 */
class CallPagePresenter(private val activity: CallActivity) {
    val mSoftManager = CallSoftManager()
    val mDialogHelper = CallDialogHelper()
    val videoRemindHelper = VideoRemindHelper()
    val giftPlayHelper: GiftPlayHelper by lazy {
        GiftPlayHelper(activity.findViewById(R.id.animationView1), activity.findViewById(R.id.video_animview))
    }
    val mEndPlayer: MediaPlayer = MediaPlayer()
    var userVersion: String? = null

    private val handler = Handler(Looper.getMainLooper())
    private val receiver = CallMessageReceiver()
    private var userId = 0L
    private var isAccept = false
    private var heart: Disposable? = null
    private var heartRoomId = ""

    private val tick = object : Runnable {
        override fun run() {
            handler.postDelayed(this, 1000)
            EventBus.getDefault().post(EventCallTime())
        }
    }

    private val beat = object : Runnable {
        override fun run() {
            handler.postDelayed(this, HEART_INTERVAL_MS)
            sendHeart()
        }
    }

    /** The call engine's end of the call, told to the page as the VideoStart state it means. */
    private val engineEnd = object : TRTCCallingDelegate {
        override fun onCallEnd() = end(2)
        override fun onLineBusy(userId: String?) = end(3)
        override fun onNoResp(userId: String?) = end(4)
        private fun end(state: Int) = EventBus.getDefault().post(VideoStart(userId.toString(), state, "engine"))
    }

    init {
        receiver.start()
        TRTCInternalListenerManager.addDelegate(engineEnd)
        try {
            mEndPlayer.setDataSource(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            mEndPlayer.prepareAsync()
        } catch (e: Exception) {
            LogUtil.d(TAG, "no end tone: $e")
        }
    }

    fun initCallTime() {
        handler.removeCallbacks(tick)
    }

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    /** Starts the call clock: the first second is counted one second from now. */
    fun startTimer() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000)
    }

    fun setAcceptState(accept: Boolean) {
        isAccept = accept
    }

    /** The other side's heartbeat arrived; nothing in this build acts on it. */
    fun receiveAnswerHeart() {
    }

    /** (Re)starts the heartbeat of the call in room roomId, at once and then every 10 s. */
    fun startHeart(activity: CallActivity, anchorId: Long, extraType: Int, roomId: String) {
        heartRoomId = roomId
        handler.removeCallbacks(beat)
        handler.post(beat)
    }

    private fun sendHeart() {
        heart?.dispose()
        val req = VideoHeartReq(CacheData.mUserId, System.currentTimeMillis(), (HEART_INTERVAL_MS / 1000).toInt(), null, heartRoomId)
        heart = api.videoHeart(req).answer({ idT, msg ->
            activity.uploadHeartSuccess(0, idT, 0, msg)
            EventBus.getDefault().post(CallHeartbeatEvent(idT))
        }, { code, msg ->
            // A server answer other than success ends the call (code 5: the payer's coins ran out);
            // a heartbeat lost on the way is simply sent again next time.
            if (code > 0) {
                handler.removeCallbacks(beat)
                activity.uploadHeartSuccess(1, null, code, msg)
            }
        })
    }

    fun clickCancelCall() {
        sendTrackEvent("拨打方取消拨打", false)
    }

    fun trackHangUp(
        userId: Long, nick: String?, seconds: Long, price: String?, isConnect: Boolean, reason: String, source: String?
    ) {
        LogUtil.reportLog(TAG, "挂断 对方:$userId $nick 时长:$seconds 价格:$price 接通:$isConnect 原因:$reason 来源:$source")
    }

    fun sendTrackEvent(reason: String, isConnect: Boolean) {
        LogUtil.reportLog(TAG, "通话事件 对方:$userId 接通:${isConnect || isAccept} $reason")
    }

    /** "Stay or leave?" before hanging up; leaving calls the page's sureExitRoom. */
    fun retentionVideoDialog(activity: Activity, title: String, stay: String, leave: String, listener: CallPageView) = mDialogHelper.showRetention(activity, title, stay, leave) { listener.sureExitRoom("拨打方：挽留弹窗确认挂断") }

    fun onDestroy() {
        receiver.stop()
        TRTCInternalListenerManager.removeDelegate(engineEnd)
        handler.removeCallbacks(tick)
        handler.removeCallbacks(beat)
        heart?.dispose()
        heart = null
    }

    companion object {
        private const val TAG = "CallPagePresenter"
        const val HEART_INTERVAL_MS = 10_000L
    }
}
