/*
 * Singleton that drives the client side of a speed-dating call. It keeps an in-memory dating flag,
 * shows the incoming-call dialog or opens the answer screen, opens the call screen, and signals
 * acceptance. It posts EventBus events to close pages or request the next match, and persists the
 * room config and invite id in MMKV as strings. Acceptance always goes through sendAcceptInfo. It
 * runs at once when a call or answer page is on top; otherwise it runs 500 ms after CallActivity
 * is launched. The room config stored by saveRoomInfo supplies the avatar and nick for that
 * launch.
 */
package zyxd.fish.live.function.speed_dating

import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SpeedDatingResultData
import com.callenia.baselibrary.event.EventSpeedDatingBoyClose
import com.callenia.baselibrary.event.EventSpeedDatingCallNext
import com.callenia.baselibrary.eventbus.EventCallVideoState
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GsonHelper
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.daltavia.frame.utils.ActivityUtils
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.App
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EnterRoom
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.function.router.RouterFunction
import zyxd.fish.live.function.speed_dating.dialog.SpeedDatingEndVideoDialog
import zyxd.fish.live.function.speed_dating.dialog.SpeedDatingIncomeCallDialog
import zyxd.fish.live.function.speed_dating.viewmodel.SpeedDatingViewModel
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.CallInfoBean
import zyxd.fish.live.ui.activity.AnswerActivity
import zyxd.fish.live.ui.activity.CallActivity

/**
 * 速配工具类
 * */
object SpeedDatingHelper {

    /**
     * Prefix passed to every LogUtil call in this object.
     */
    private var TAG = "SpeedDatingHelper_"

    /**
     * Changed only by setSpeedDating; it gates handleSpeedDatingCallNext.
     */
    private var isSpeedDating = false

    /**
     * 开启关闭速配
     * */
    fun setSpeedDating(isDating: Boolean) {
        // The shared video-busy flag is written too, so setSpeedDating(false) clears it whatever
        // else had set it.
        Constants.isVideoIng = isDating
        this.isSpeedDating = isDating
    }

    fun isSpeedDating() = isSpeedDating

    /**
     * Never reassigned here, so getOutTime always returns 15.
     */
    private var outTime: Int = 15 //超时时长

    /**
     * Built on first use by handleSpeedDatingUserIdGirl and reused after that.
     */
    private val mGirlSpeedDatingViewModel: SpeedDatingViewModel by lazy { SpeedDatingViewModel() }
    fun getOutTime(): Int {
        return outTime
    }

    /**
     * 视频通话时长
     */
    fun getCallOutTime(callType: Int): Int {
        // callType is ignored; every call type gets 60000.
        return 60000
    }

    fun handleSpeedDatingInvite(
        callBean: CallInfoBean,
        inviteID: String,
        inviter: String,
        groupID: String,
        inviteeList: List<String?>,
        data: String
    ) {
        // The dialog needs a FragmentManager. If the top page is finishing or is not an
        // AppCompatActivity, no dialog appears and the invite is not acted on here.
        val topActivity = ActivityUtils.getTopActivity()
            if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前视频房间状态 parseInvite:9")
            if (!AppUtils.isPageFinish(topActivity)) {
            if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前视频房间状态 parseInvite:10")
                if (topActivity is AppCompatActivity) {
                    if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前视频房间状态 parseInvite:11")
                        LogUtil.d(TAG, "当前视频房间状态 " + "弹速配弹窗")
                        // The invite fields are passed on unchanged, with an empty string as the
                        // final argument.
                        SpeedDatingIncomeCallDialog.newInstance(
                            callBean,
                            inviteID,
                            inviter,
                            groupID,
                            inviteeList,
                            data,
                            "",
                        ).show(topActivity.supportFragmentManager, "SpeedDatingIncomeCallDialog")
                }
            }
    }

    /**
     * 速配来电直接跳转 接听界面
     * */
    fun handleSpeedDatingStartAnswerActivity(
        activity: AppCompatActivity,
        inviteID: String,
        inviter: String,
        groupID: String,
        inviteeList: List<String?>,
        data: String,
        callBean: CallInfoBean
    ) {
        // The call layer is prepared and handed the invitation before the answer screen starts, so
        // the screen opens with the invite already registered.
        App.sCall().prepareCallVideo()
        App.sCall().onReceiveNewInvitation(
            inviteID,
            inviter,
            groupID,
            inviteeList,
            data
        )
        // AnswerActivity reads these keys. enter_time is the launch moment in epoch milliseconds;
        // fromEnter and small_window_type are fixed values.
        val intent = Intent(activity, AnswerActivity::class.java)
        intent.putExtra("user_id", inviter)
        intent.putExtra("video_type", callBean.callType)
        intent.putExtra("enter_time", System.currentTimeMillis())
        intent.putExtra("gender", CallAgent.getChatUserGender())
        intent.putExtra("fromEnter", "D")
        intent.putExtra("discountType", callBean.discountType)
        intent.putExtra("small_window_type", 0)
        intent.putExtra(Constants.VIDEO_EXTRA_TYPE, callBean.extraType)
        activity.startActivity(intent)
        // Passing 0, 0 suppresses the transition animation.
        activity.overridePendingTransition(0, 0)
    }

    /**
     * 男生关闭速配界面
     */
    fun closeSpeedDatingPageBoy() {
        // The close event is posted only when getMyGender() returns 1; any other value does
        // nothing.
        if (AppUtils.getMyGender() == 1) {
            EventBus.getDefault().post(EventSpeedDatingBoyClose(""))
        }
    }

    /**
     * 速配中呼叫下一位
     */
    fun handleSpeedDatingCallNext(source: String) {
        // While the flag is off the request is dropped, so a trigger arriving after
        // setSpeedDating(false) posts nothing.
        if (isSpeedDating) {
            val next = EventSpeedDatingCallNext(source)
            EventBus.getDefault().post(next)
        }
    }

    /**
     * 速配请求成功后动作
     */
    fun handleSpeedDatingSuccess(
        inviteID: String?,
        inviter: String?,
        groupID: String?,
        callInfoBean: CallInfoBean
    ) {
        // A finishing top page makes the whole method a no-op, and acceptance is then never sent.
        val topActivity = ActivityUtils.getTopActivity()
        if (!AppUtils.isPageFinish(topActivity)) {
            val pageName = AppUtils.getPageName(topActivity)
            if (TextUtils.equals(pageName, "CallActivity") || TextUtils.equals(
                    pageName,
                    "AnswerActivity"
                )
            ) {
                // The call or answer page is already showing, so acceptance is sent immediately,
                // with no new screen.
                sendAcceptInfo(inviteID, inviter, groupID)
            } else {
                val intent = Intent(topActivity, CallActivity::class.java)
                // Avatar and nick are added only when a room config was saved; otherwise
                // CallActivity gets neither extra.
                getRoomInfo()?.apply {
                    intent.putExtra("user_avatar", avatar)
                    intent.putExtra("user_nick", nick)
                }
                intent.putExtra("user_id", AppUtils.toLong(inviter))
                // video_type, soundnum, orderid, source and price are fixed values on this path;
                // only the user and call-bean fields vary.
                intent.putExtra("video_type", 2)
                intent.putExtra("soundnum", 0)
                intent.putExtra("chatsex", CallAgent.getChatUserGender())
                intent.putExtra("orderid", "")
                intent.putExtra("source", "速配")
                intent.putExtra("price", 0)
                intent.putExtra(Constants.VIDEO_EXTRA_TYPE, callInfoBean.extraType)
                intent.putExtra("discountType", callInfoBean.discountType)
                topActivity!!.startActivity(intent)
                topActivity.overridePendingTransition(0, 0)
                // Acceptance is deferred 500 ms after launching CallActivity instead of being sent
                // while that page is still starting.
                ZyBaseAgent.HANDLER.postDelayed(
                    { sendAcceptInfo(inviteID, inviter, groupID) },
                    500L
                )
            }
        }
    }

    /**
     * The order is: EnterRoom is posted, the accept flag is set, the cached call info is cleared,
     * the call layer is told of the acceptance, VideoStart is posted with finish flag 0, and the
     * ringtone is stopped.
     */
    private fun sendAcceptInfo(inviteID: String?, inviter: String?, groupID: String?) {
        EventBus.getDefault().post(EnterRoom())
        CallAgent.hasAccept = true
        CacheData.setCallInfo("")
        App.sCall().onInviteeAccepted(inviteID, inviter, groupID)
        EventBus.getDefault()
            .post(VideoStart(inviter, 0, "CallAgent speed"))
        RingToneHelper.getInstance().stop("3")
        // 邀请人是自己时通知通话状态
        if (TextUtils.equals(inviter, AppUtils.getUserIdStr())) {
            // This event is posted only when the inviter id equals the local user's id string.
            EventBus.getDefault().post(EventCallVideoState(1))
        }
    }

    /**
     * 直接处理 速配男生展示随心配
     */
    fun showCallEndDialog() {
        // Runs only for gender value 1. After 300 ms the top page is looked up again, because it
        // may have changed during the delay.
        if (AppUtils.getMyGender() == 1) {
            ZyBaseAgent.HANDLER.postDelayed({
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null) {
                    if (topActivity is AppCompatActivity) {
                        if (!AppUtils.isPageFinish(topActivity)) {
                            // Without a non-empty room id, no dialog is shown.
                            var loadRoomId = VideoChatHelper.getVideoCallRoomId()
                            if (!TextUtils.isEmpty(loadRoomId)) {
                                val dialog = SpeedDatingEndVideoDialog.newInstance(loadRoomId, "")
                                dialog.show(topActivity.supportFragmentManager, "")
                            }
                        }
                    }
                }
            }, 300L)
        }
    }

    /**
     *  直接根据客户端针对userId 做操作通话请求
     */
    fun handleSpeedDatingUserIdGirl(strData: String?) {
        // Null input is ignored.
        if (strData != null) {
            try {
                // The JSON is parsed inside the prepareCall callback, so the catch below covers
                // parsing only if that callback runs before prepareCall returns. The status
                // argument is not used.
                VideoChatHelper.prepareCall { status: Int ->
                    val data = GsonHelper.getGson().fromJson(
                        strData,
                        SpeedDatingResultData::class.java
                    )
                    if (data != null) {
                        // The userId and type parsed from the JSON choose whom to call; a null
                        // parse result sends nothing.
                        mGirlSpeedDatingViewModel.requestCallToUserByGirl(
                            data.userId,
                            data.type
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 跳转速配首页
     */
    fun jumpSpeedDatingHome(source: String) {
        RouterFunction.launchSpeedDatingHomeActivity(source)
    }

    /**
     * A null config is stored as an empty string, which getRoomInfo reads back as null.
     */
    fun saveRoomInfo(data: RoomConfig?) {
        if (data != null) {
            val str = GsonHelper.getGson().toJson(data)
            MMKVCommonUtils.putString(MMKVCommonKey.SPEED_DATING_ROOM_INFO, str)
        } else {
            MMKVCommonUtils.putString(MMKVCommonKey.SPEED_DATING_ROOM_INFO, "")
        }
    }

    fun getRoomInfo(): RoomConfig? {
        val str = MMKVCommonUtils.getString(MMKVCommonKey.SPEED_DATING_ROOM_INFO, "")
        if (!(TextUtils.isEmpty(str))) {
            // Gson throws on malformed JSON, and nothing here catches it.
            return GsonHelper.getGson().fromJson(str, RoomConfig::class.java)
        }
        return null
    }

    /**
     * 缓存呼叫id
     */
    fun saveCallInviteId(id: String?) {
        // Null is stored as an empty string, so getCallInviteId returns "" for both a cleared id
        // and one never saved.
        if (id != null) {
            MMKVCommonUtils.putString(MMKVCommonKey.CALL_INVITE_ID, id)
        } else {
            MMKVCommonUtils.putString(MMKVCommonKey.CALL_INVITE_ID, "")
        }
    }

    fun getCallInviteId(): String {
        return MMKVCommonUtils.getString(MMKVCommonKey.CALL_INVITE_ID, "")
    }

}
