/*
 * Reads the call's ids and types from the intent extras, shows the caller at once and starts the
 * accept path either from a tap or automatically. accept() fetches the room in a coroutine tied to
 * the page, then joins through App.sCall(), opens the camera and the remote view, and sets
 * acceptedAt. acceptedAt above zero marks the answered state that the caption, Back and hangup all
 * check. The page listens for engine events from onCreate to onDestroy, and any end, cancel or
 * timeout closes it.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.launch
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.http.FunctionApiService
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.mvp.presenter.ChatEndPresenter
import zyxd.fish.live.mvp.presenter.answer
import zyxd.fish.live.mvp.presenter.api
import zyxd.fish.live.ui.video.TRTCCallingDelegate
import zyxd.fish.live.ui.video.TRTCInternalListenerManager
import zyxd.fish.live.utils.ToastUtil

/**
 * The callee's screen, opened by CallAgent (or the speed-dating dialog) for an incoming call:
 * shows who calls, accepts or rejects, and closes when the call ends. Opened with
 * small_window_type 1 or 2 the user already chose to answer in the incoming-call dialog
 * (2 = without showing the face), so it accepts at once. Once answered, its hang-up button and
 * Back end the call as the caller's screen does.
 */
class AnswerActivity : AppCompatActivity(), TRTCCallingDelegate {

    /**
     * The caller's IM user id as a string; backend requests turn it into a Long with
     * AppUtils.toLong.
     */
    private var userId = ""
    /**
     * Read from video_type, default 2; accept() maps 1 and 3 to a voice room and any other value
     * to video.
     */
    private var videoType = 2
    private var discountType = 0
    private var smallWindowType = 0
    private var extraType = 0
    private var caller = ""
    /**
     * Milliseconds on the elapsedRealtime clock at the moment the call was joined; 0 means not yet
     * answered.
     */
    private var acceptedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer)
        userId = intent.getStringExtra("user_id") ?: ""
        videoType = intent.getIntExtra("video_type", 2)
        discountType = intent.getIntExtra("discountType", 0)
        smallWindowType = intent.getIntExtra("small_window_type", 0)
        extraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 0)
        // Registered before any auto-accept can start, and removed in onDestroy, so engine events
        // can close the page at any point in between.
        TRTCInternalListenerManager.addDelegate(this)

        // The raw id stays on screen if the IM lookup fails or returns no nickname.
        showCaller(userId)
        V2TIMManager.getInstance().getUsersInfo(listOf(userId), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(list: List<V2TIMUserFullInfo>?) {
                // An empty nickname is ignored, so the id is kept rather than showing a blank
                // name.
                list?.firstOrNull()?.nickName?.takeIf { it.isNotEmpty() }?.let { showCaller(it) }
            }

            override fun onError(code: Int, desc: String?) {}
        })
        findViewById<Button>(R.id.answer_accept).setOnClickListener { accept() }
        findViewById<Button>(R.id.answer_reject).setOnClickListener { reject() }
        findViewById<Button>(R.id.answer_hangup).setOnClickListener { hangup() }
        // Runs only after the buttons have their listeners, so hangup can work once the call is
        // joined.
        if (smallWindowType != 0) accept()
    }

    private fun showCaller(name: String) {
        caller = name
        // For example, with videoType 1 and no answer yet, the caption reads the name plus the
        // voice invitation; after acceptedAt is set it reads the name plus the in-call suffix.
        findViewById<TextView>(R.id.answer_user).text =
            name + if (acceptedAt > 0) " 通话中" else if (videoType == 1) " 邀请你语音通话" else " 邀请你视频通话"
    }

    /** Asks the backend for the call's room, as the caller does, then joins the call. */
    private fun accept() {
        // The buttons are hidden first, so accept or reject cannot be tapped again while the room
        // request runs.
        findViewById<View>(R.id.answer_buttons).visibility = View.GONE
        RingToneHelper.getInstance().stop("接听")
        val type = if (videoType == 1 || videoType == 3) 1 else 2
        val request = VideoInfoRequest(CacheData.mUserId, AppUtils.toLong(userId), type, "", discountType, 0, "")
        lifecycleScope.launch {
            val config = try {
                val res = RetrofitHelper.getApiService(FunctionApiService::class.java).callToUser(request)
                // A non-zero code only shows the server message; whether the call goes on depends
                // solely on whether data came back.
                if (res.code != 0) ToastUtil.showToast(res.msg)
                res.data
            } catch (e: Exception) {
                ToastUtil.showToast("网络异常，接听失败")
                null
            }
            if (config == null) {
                // Any failure to get a room turns into a rejection, which tells the backend and
                // closes the page.
                reject()
                return@launch
            }
            CallAgent.hasAccept = true
            CacheData.setCallInfo("")
            App.sCall().accept(SpeedDatingHelper.getCallInviteId(), config.title, config.roomId, this@AnswerActivity, CacheData.mSex, extraType)
            // The local camera opens only for a video room, and not when the user chose
            // small_window_type 2.
            if (type == 2 && smallWindowType != 2) {
                App.sCall().openCamera(true, findViewById<TXCloudVideoView>(R.id.answer_local_view))
            }
            App.sCall().startRemoteView(userId, findViewById<TXCloudVideoView>(R.id.answer_remote_view))
            // Set after joining, then showCaller is called again so the caption switches to its
            // in-call text.
            acceptedAt = SystemClock.elapsedRealtime()
            showCaller(caller)
            findViewById<View>(R.id.answer_hangup).visibility = View.VISIBLE
        }
    }

    private fun reject() {
        RingToneHelper.getInstance().stop("拒绝")
        // Both the answer and any error are ignored; the page does not wait for the backend before
        // closing.
        api.rejectCall(call()).answer({ _, _ -> }, { _, _ -> })
        App.sCall().reject()
        finish()
    }

    /** Ends an answered call with its talk time, tells the backend, and closes. */
    private fun hangup() {
        // Talk time is whole seconds since acceptance; for example, accepted at 5,000 ms and hung
        // up at 65,500 ms gives 60.
        App.sCall().hangup(userId, ((SystemClock.elapsedRealtime() - acceptedAt) / 1000).toInt(), videoType, "接听方：挂断")
        ChatEndPresenter().disconnectCall(call())
        finish()
    }

    /**
     * The room id comes from VideoChatHelper, not from the config that accept() received.
     */
    private fun call() = VideoCall(CacheData.mUserId, AppUtils.toLong(userId), extraType, "", VideoChatHelper.getVideoCallRoomId())

    /**
     * Before the call is answered, Back behaves as the default and closes the page without
     * rejecting.
     */
    override fun onBackPressed() = if (acceptedAt > 0) hangup() else super.onBackPressed()

    override fun onCallEnd() = finish()

    override fun onCallingCancel() = finish()

    override fun onCallingTimeout() = finish()

    /**
     * The delegate must be removed here, or engine events would still reach a finished page.
     */
    override fun onDestroy() {
        TRTCInternalListenerManager.removeDelegate(this)
        super.onDestroy()
    }
}
