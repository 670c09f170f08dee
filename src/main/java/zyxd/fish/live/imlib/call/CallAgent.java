/*
 * Handles Tencent IM signaling for one-to-one video calls and decides how each incoming invitation
 * is shown. init() registers one listener. A new invitation first fetches the inviter's page info,
 * then the server time, then runs parseInvite's gates before opening the answer dialog or
 * AnswerActivity. Accept, reject, cancel and timeout callbacks only act on the invite id saved in
 * SpeedDatingHelper, and reject, cancel and timeout end in the shared teardown of stopCall1 and
 * recycle. All state is static and shared. Speed-dating invites (extraType 7 or 8) are passed to
 * SpeedDatingHelper rather than shown here.
 */
package zyxd.fish.live.imlib.call;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.ServerTimeRes;
import com.callenia.baselibrary.bean.VideoCall;
import com.callenia.baselibrary.bean.callDisplayBean;
import com.callenia.baselibrary.bean.callDisplayReq;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.event.EventSpeedDatingCancel;
import com.callenia.baselibrary.event.EventSpeedDatingReject;
import com.callenia.baselibrary.eventbus.EventCallVideoState;
import com.callenia.baselibrary.eventbus.EventCalling;
import com.callenia.baselibrary.manager.PageManager;
import com.callenia.baselibrary.present.ImPageInfoPresenter;
import com.callenia.baselibrary.track.ShenCeTrackHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.RequestDataBack;
import com.callenia.baselibrary.utils.ServerTimeUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RetrofitHelper;
import com.callenia.baselibrary.utils.http.function.RetryWithDelay;
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.google.gson.Gson;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.tencent.imsdk.conversation.IMConversationManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.daltavia.frame.utils.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.App;
import zyxd.fish.live.api.ApiService;
import zyxd.fish.live.callback.CallbackInt;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.event.LiveCallEve;
import zyxd.fish.live.event.VideoStart;
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper;
import zyxd.fish.live.function.video.VideoChatHelper;
import zyxd.fish.live.function.video.bean.VideoChatInviteBean;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.AnswerActivity;
import zyxd.fish.live.ui.activity.CallActivity;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogHelper;
import zyxd.fish.live.utils.ToastUtil;

/**
 * Declared abstract and holds only static members, so every caller reads and writes the same call
 * state.
 */
public abstract class CallAgent {

    /**
     * Prefix for every log line written from this class.
     */
    private static String TAG = "视频通话流程_IM初始化流程_";

    /**
     * Set by the outgoing startCall, by the cache replay in init and by an accepted incoming
     * invite; recycle resets it to "". stopCall, restartAnswer, messageCallback and parseInvite
     * all check it.
     */
    private static String receiverId; //对方id
    /**
     * Only recycle sets it back to false, so it stays true from an outgoing startCall until the
     * next teardown.
     */
    private static boolean isCall = false;    // true 主动发起通话,false 被动通话(接听)
    /**
     * Set true when an incoming call is presented or replayed, and false by stopCall1 and
     * stopCalling.
     */
    private static boolean calling; //标识通话状态
    /**
     * Set true when an invite is parsed within 3000 ms of the first init; recycleRes clears it.
     */
    private static boolean hasInit;
    /**
     * Set true when the other side accepts and false when a new incoming call is presented.
     * invite() reads it to decide whether to record a busy-time inviter.
     */
    public static boolean hasAccept;
    /**
     * Set by handleCancel and by the hangup path in parseInvite. It is consumed by the 1000 ms
     * delayed start in parseInvite: if set when the delay fires, the start is skipped and the flag
     * cleared.
     */
    private static boolean hasCancel;
    /**
     * Together with cancel_id this marks the last cancelled invite. invite() clears both before
     * the server-time request, so a cancel for the same id that arrives while that request runs
     * makes parseInvite drop the invite.
     */
    private static boolean isCancel;
    public static String cancel_id;

    /**
     * True while the in-app answer dialog is up. handleCancel then takes the dialog branch, and
     * reCall does not open AnswerActivity.
     */
    public static Boolean isVideoDialog = false; //是否有来电窗
    /**
     * Reset to false on every parsed invite and set true when the invite's start time is 30
     * seconds or more away from the server time.
     */
    public static boolean isOutTime = false;

    /**
     * Taken from the parsed invite, the cache replay or messageCallback; recycle resets it to 0.
     */
    public static int callType; //来电类型
    /**
     * Milliseconds of the first init since the last recycleRes, with 0 meaning unset. handleCancel
     * and parseInvite compare against it with a 3000 ms window.
     */
    private static long startInitTime;

    /**
     * Filled by the page-info fetch for each new invitation and read by track for the inviter's
     * name, sex and time.
     */
    private static impageinfo impageinfo;

    /** The page info fetched for the latest invitation's inviter (null when the fetch failed). */
    public static impageinfo getImpageinfo() {
        return impageinfo;
    }

    /**
     * Created lazily on the first invitation and destroyed and nulled by recycleRes.
     */
    private static ImPageInfoPresenter imPageInfoPresenter = null;

    //监听新的通话邀请
    private static V2TIMSignalingListener prepareListener;
    /**
     * Built once by init. While it is non-null, a later init only re-registers this same instance.
     */
    private static V2TIMSignalingListener callListener;
    /**
     * Accepts a string "inviteId_callType" only while a receiverId is set and no invite id is
     * recorded yet, so the first one wins. For example "abc_2" sets mInvitedId to "abc" and
     * callType to 2.
     */
    private static final CallBackObj messageCallback = new CallBackObj() {
        @Override
        public void onBack(Object inviteInfo) {
            if (TextUtils.isEmpty(receiverId)) {
                return;
            }
            if (TextUtils.isEmpty(mInvitedId)) {
                String content = inviteInfo.toString();
                String[] split = content.split("_");
                mInvitedId = split[0];
                callType = AppUtil.toInt(split[1]);
            }
        }
    };

    private static int count = 0;

    /**
     * Registers a listener whose callbacks only forward to the base implementations.
     */
    public static void prepareInit() {
        // Removing any earlier instance first keeps at most one prepareListener registered.
        if (prepareListener != null) {
            V2TIMManager.getSignalingManager().removeSignalingListener(prepareListener);
            prepareListener = null;
        }


        prepareListener = new V2TIMSignalingListener() {
            @Override
            public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
                super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
            }

            @Override
            public void onInviteeAccepted(String inviteID, String invitee, String data) {
                super.onInviteeAccepted(inviteID, invitee, data);
            }

            @Override
            public void onInviteeRejected(String inviteID, String invitee, String data) {
                super.onInviteeRejected(inviteID, invitee, data);
            }

            @Override
            public void onInvitationCancelled(String inviteID, String inviter, String data) {
                super.onInvitationCancelled(inviteID, inviter, data);
            }

            @Override
            public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
                super.onInvitationTimeout(inviteID, inviteeList);
            }

            @Override
            public void onInvitationModified(String inviteID, String data) {
                super.onInvitationModified(inviteID, data);
            }
        };
        V2TIMManager.getSignalingManager().addSignalingListener(prepareListener);
    }


    /**
     * Empty means no incoming invite is being handled. parseInvite only presents a repeated
     * videoCall invite while it is empty. Cancel, timeout, reject, the hangup path and stopCalling
     * reset it to "".
     */
    public static String mInvitedId; //邀请id，防多个电话进来
    /**
     * Fallback copied into mInvitedId by the reject and cancel callbacks when mInvitedId is empty.
     */
    public static String mInvitedIdFromMsg;


    /**
     * 用于拨号操作
     */
    public static void startCall(String userId) {
        // Marks this side as the caller. handleCancel, handleTimeout, handleReject and
        // restartAnswer branch on this flag.
        isCall = true;
        // Resets the shared call object before the new receiver is recorded.
        App.Companion.sCall().clearCallState();
        receiverId = userId;
    }

    /**
     * Does three things in order: fixes startInitTime once, replays an incoming call cached before
     * the restart, then makes sure callListener is registered. It returns early when the listener
     * already exists.
     */
    public static void init() {
        // Only the first init after a recycleRes sets it, so repeated init calls do not restart
        // the 3000 ms window.
        if (startInitTime == 0) {
            startInitTime = System.currentTimeMillis();
        }
        // The cache is written by the private startCall as "receiverId_callType_discountType". For
        // example "1001_1_0" replays a call from 1001 with callType 1 and discount 0. A string
        // with any other number of parts is ignored.
        String callInfoCache = CacheData.INSTANCE.getCallInfo();
        if (!TextUtils.isEmpty(callInfoCache)) {
            String[] arr = callInfoCache.split("_");
            if (arr.length == 3) {
                receiverId = arr[0];
                if (receiverId != null && !receiverId.equals("")) {
                    callType = AppUtils.toInt(arr[1]);
                    int callDiscountType = AppUtils.toInt(arr[2]);
                    reCall(receiverId, callType, callDiscountType);
                }
            }
        }

        // Removing then adding the same instance leaves a single registration, with no new
        // listener built.
        if (callListener != null) {
            V2TIMManager.getSignalingManager().removeSignalingListener(callListener);
            V2TIMManager.getSignalingManager().addSignalingListener(callListener);
            return;
        }
        V2TIMManager.getSignalingManager().removeSignalingListener(callListener);
        // Each callback except the one for new invitations first checks the invite id against
        // SpeedDatingHelper's saved call invite id, which parseInvite stores when it starts a
        // call.
        callListener = new V2TIMSignalingListener() {
            @Override
            public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
                super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
                String callInviteId = SpeedDatingHelper.INSTANCE.getCallInviteId();
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onReceiveNewInvitation,inviteID:" + inviteID);
                    LogUtil.d(TAG, "当前视频房间状态 onReceiveNewInvitation,inviter:" + inviter);
                    LogUtil.d(TAG, "当前视频房间状态 onReceiveNewInvitation,callInviteId:" + callInviteId);
                    LogUtil.d(TAG, "当前视频房间状态 onReceiveNewInvitation,data:" + data);
                }
                // Parsed here only for logging; parseInvite parses the data again to decide.
                CallInfoBean callBean = CallAgentManager.parseCallState(data);
                if (callBean != null) {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "当前视频房间状态 onReceiveNewInvitation,callBean:" + callBean.getStartCallTime() + "_" + callBean.getCmd());
                    }
                }
                if (imPageInfoPresenter == null) {
                    imPageInfoPresenter = new ImPageInfoPresenter();
                }
                // invite() runs on both success and failure, so a failed page-info fetch only
                // loses the details that track reports.
                imPageInfoPresenter.getImPageIfo(inviter, new RequestDataBack() {
                    @Override
                    public void onSuccess(Object object, String msg, String msgCode, int startRow, Integer totalSize, Object any, int flag) {
                        // Anything that is not an impageinfo clears the field, so track falls back
                        // to the default sex and empty name.
                        if (object != null && object instanceof impageinfo) {
                            impageinfo = (impageinfo) object;
                        } else {
                            impageinfo = null;
                        }
                        invite(inviteID, inviter, groupID, inviteeList, data);
                    }

                    @Override
                    public void onFail(String msg, int errorType, Object obj, int flag) {
                        impageinfo = null;
                        invite(inviteID, inviter, groupID, inviteeList, data);
                    }
                });
            }

            @Override
            public void onInviteeAccepted(String inviteID, String invitee, String data) {
                super.onInviteeAccepted(inviteID, invitee, data);
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInviteeAccepted:" + inviteID);
                }
                String callInviteId = SpeedDatingHelper.INSTANCE.getCallInviteId();
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInviteeAccepted,callInviteId:" + callInviteId);
                }
                // Accepts for invites this side did not save are ignored.
                if (TextUtils.isEmpty(callInviteId)) {
                    return;
                }
                if (!TextUtils.equals(callInviteId, inviteID)) {
                    return;
                }

                CallInfoBean callBean = CallAgentManager.parseAcceptInfo(data);
                if (callBean != null) {
                    int extraType = callBean.getExtraType();
                    //7、8为速配通话的接受
                    if (extraType == 7 || extraType == 8) {
                        SpeedDatingHelper.INSTANCE.handleSpeedDatingSuccess(inviteID, invitee, data, callBean);
                        return;
                    }
                }
                LogUtil.d(TAG, "视频速配信息加载 callAgent 2");
                hasAccept = true;
                Constants.isVideoIng = true; //视频通话中
                // Clearing the cache stops a later init from replaying the answer page for a call
                // already in progress.
                CacheData.INSTANCE.setCallInfo("");
                App.Companion.sCall().onInviteeAccepted(inviteID, invitee, data);
                EventBus.getDefault().post(new VideoStart(invitee, 0, "CallAgent normal"));

                RingToneHelper.Companion.getInstance().stop("3");
                // Only the side whose user id equals the invitee posts the video-start state.
                if (TextUtils.equals(invitee, AppUtils.getUserIdStr())) {
                    EventCallVideoState videoState = new EventCallVideoState(1); //标识视频开始
                    EventBus.getDefault().post(videoState);
                }
            }

            @Override
            public void onInviteeRejected(String inviteID, String invitee, String data) {
                super.onInviteeRejected(inviteID, invitee, data);
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInviteeRejected:" + invitee + "_" + inviteID);
                }
                // This fallback runs before the id check, so it applies even to rejects for other
                // invites.
                if (TextUtils.isEmpty(mInvitedId)) {
                    mInvitedId = mInvitedIdFromMsg;
                }
                String callInviteId = SpeedDatingHelper.INSTANCE.getCallInviteId();
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInviteeRejected,callInviteId:" + callInviteId);
                }
                if (TextUtils.isEmpty(callInviteId)) {
                    return;
                }
                if (!TextUtils.equals(callInviteId, inviteID)) {
                    return;
                }
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInviteeReject:执行拒绝流程");
                }
                // Runs the role-based toast and the shared teardown, then the background
                // incoming-call info is reset.
                handleReject(inviteID, invitee, data);
                //来电拒绝了，重置通知栏情况
                VideoChatHelper.INSTANCE.resetBackGroundIncomingCallInfo();
            }

            @Override
            public void onInvitationCancelled(String inviteID, String inviter, String data) {
                super.onInvitationCancelled(inviteID, inviter, data);
                String callInviteId = SpeedDatingHelper.INSTANCE.getCallInviteId();
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInvitationCancelled,callInviteId:" + callInviteId);
                }
                // Only a cancel for the saved invite runs the full cancel flow and the
                // speed-dating cancel event.
                if (!TextUtils.isEmpty(callInviteId) && TextUtils.equals(callInviteId, inviteID)) {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "当前视频房间状态 onInvitationCancelled:执行取消流程");
                    }
                    handleCancel(inviteID, inviter, data);
                    EventBus.getDefault().post(new EventSpeedDatingCancel(inviteID));
                    //来电取消了，重置通知栏情况
                    VideoChatHelper.INSTANCE.resetBackGroundIncomingCallInfo();
                }

                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInvitationCancelled:" + inviteID);
                }
                // Recorded for every cancel, matched or not, so an invite for this id still
                // waiting in parseInvite is dropped there.
                isCancel = true;
                cancel_id = inviteID;
                if (TextUtils.isEmpty(mInvitedId)) {
                    mInvitedId = mInvitedIdFromMsg;
                }
            }

            @Override
            public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
                super.onInvitationTimeout(inviteID, inviteeList);
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInvitationTimeout:" + inviteID);
                    LogUtil.d(TAG, "上报的日志信息当前详情 onInvitationTimeout:" + inviteeList.get(0));
                }
                // Filtered the same way as accept and reject, so only the saved invite times out
                // through handleTimeout.
                String callInviteId = SpeedDatingHelper.INSTANCE.getCallInviteId();
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInviteeRejected,callInviteId:" + callInviteId);
                }
                if (TextUtils.isEmpty(callInviteId)) {
                    return;
                }
                if (!TextUtils.equals(callInviteId, inviteID)) {
                    return;
                }
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInvitationTimeout 执行超时流程");
                }
                handleTimeout(inviteID, inviteeList);
                //超时情况，重置通知栏情况
                VideoChatHelper.INSTANCE.resetBackGroundIncomingCallInfo();
            }

            @Override
            public void onInvitationModified(String inviteID, String data) {
                super.onInvitationModified(inviteID, data);
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInvitationModified");
                }
            }

        };
        // Registered once per new listener; the early return above covers an existing one.
        V2TIMManager.getSignalingManager().addSignalingListener(callListener);
    }

    /**
     * 处理取消操作
     */
    public static void handleCancel(String inviteID, String inviter, String data) {
        // Set before anything else so a start delayed by parseInvite's 1000 ms window sees the
        // cancel and is skipped.
        hasCancel = true;
        if (isVideoDialog) {
            isVideoDialog = false;
            if (dialogHelper.getDialog2() != null) {
                RingToneHelper.Companion.getInstance().stop("6");
                dialogHelper.getDialog2().dismiss();
                CacheData.INSTANCE.setCallInfo("");
                mInvitedId = "";
                mInvitedIdFromMsg = "";
                stopCall1();
                App.Companion.sCall().onInvitationCancelled(inviteID, inviter, data);
                // In live mode the cancel is also posted as a LiveCallEve with time 0.
                if (com.callenia.baselibrary.utils.CacheData.INSTANCE.isLive() == 1) {
                    EventBus.getDefault().post(new LiveCallEve(inviter, 4, 0));
                }
            }
        } else {
            if (Constants.hasOpenCallActivity) {
                if (isCall) {
                    ToastUtil.showToast("已取消");
                    RingToneHelper.Companion.getInstance().stop("7");
                } else {
                    if (System.currentTimeMillis() - startInitTime > 3000) {
                        // The callee toast is suppressed while speed dating is active.
                        if (!SpeedDatingHelper.INSTANCE.isSpeedDating()) {
                            ToastUtil.showToast("对方已取消");
                        }
                        RingToneHelper.Companion.getInstance().stop("8");
                    }
                }
            }
            // Shared teardown, in the same order as the dialog branch: clear the cache and invite
            // ids, stop and recycle, then notify the shared call object.
            CacheData.INSTANCE.setCallInfo("");
            mInvitedId = "";
            mInvitedIdFromMsg = "";
            stopCall1();
            App.Companion.sCall().onInvitationCancelled(inviteID, inviter, data);
            if (com.callenia.baselibrary.utils.CacheData.INSTANCE.isLive() == 1) {
                EventBus.getDefault().post(new LiveCallEve(inviter, 4, 0));
            }
            AppUtil.finishVideoPage();
        }
    }


    /**
     * 处理超时操作
     */
    public static void handleTimeout(String inviteID, List<String> inviteeList) {
        if (Constants.hasOpenCallActivity) {
            if (!isCall) {
                ToastUtil.showToast("通话超时");
                EventCalling eve = new EventCalling();
                eve.setActionType(15);
                EventBus.getDefault().post(eve);
            } else {
                //拨打电话超时
                EventCalling eve = new EventCalling();
                eve.setActionType(13);
                EventBus.getDefault().post(eve);
                if (!isSpeedDatingMan()) {
                    ToastUtil.showToast("对方未接听");
                }
            }
        }
        CacheData.INSTANCE.setCallInfo("");
        mInvitedId = "";
        mInvitedIdFromMsg = "";
        stopCall1();
        App.Companion.sCall().onInvitationTimeout(inviteID, inviteeList);
        AppUtil.finishVideoPage();
        SpeedDatingHelper.INSTANCE.handleSpeedDatingCallNext("超时");
    }


    /**
     * True when the top page is SpeedDatingBoyActivity or SpeedDatingHelper reports speed dating.
     * It is used to hide the caller's reject and timeout toasts.
     */
    public static boolean isSpeedDatingMan() {
        String name = AppUtils.getPageName(ActivityUtils.INSTANCE.getTopActivity());
        if (name.equals("SpeedDatingBoyActivity")) {
            return true;
        }
        return SpeedDatingHelper.INSTANCE.isSpeedDating();
    }


    /**
     * 处理拒绝操作
     */
    private static void handleReject(String inviteID, String invitee, String data) {
        // Parsed before teardown because its extraType is needed for the speed-dating reject event
        // at the end.
        CallInfoBean callBean = CallAgentManager.parseAcceptInfo(data);
        if (Constants.hasOpenCallActivity) {
            if (isCall) {
                if (!isSpeedDatingMan()) {
                    ToastUtil.showToast("对方已拒绝");
                }
                // On the caller side an open CallActivity records the reject for tracking and
                // releases its resources.
                Activity activity = ZyBaseAgent.getVideoPage();
                if (!AppUtils.isPageFinish(activity)) {
                    if (activity instanceof CallActivity) {
                        CallActivity callActivity = (CallActivity) activity;
                        callActivity.getCallPresenter().sendTrackEvent("对方已拒绝", false);
                        callActivity.recycleRes(1);
                    }
                }
                RingToneHelper.Companion.getInstance().stop("4");
            } else {
                ToastUtil.showToast("已拒绝");
                RingToneHelper.Companion.getInstance().stop("5");
            }
        }
        // Runs whether or not a call page was open.
        CacheData.INSTANCE.setCallInfo("");
        mInvitedId = "";
        mInvitedIdFromMsg = "";
        stopCall1(); //执行拒绝的操作
        App.Companion.sCall().onInviteeRejected(inviteID, invitee, data);
        AppUtil.finishVideoPage();

        //在速配页面时通知速配被拒绝
        String simpleActivityName = AppUtils.getPageName(ActivityUtils.INSTANCE.getTopActivity());
        if (simpleActivityName.equals("SpeedDatingBoyActivity") && callBean != null) {
            EventBus.getDefault().post(new EventSpeedDatingReject(inviteID, invitee, callBean.getExtraType()));
        }
    }

    /**
     * Drops invitations while AnswerActivity or CallActivity is alive as the video page. After an
     * accepted call it records the inviter for a reminder when the user's gender value is 0.
     * Otherwise it clears the cancel markers and asks for the server time before parsing. A failed
     * time request only tracks the loss and the invite is not shown.
     */
    private static void invite(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
        //如果在通话中，那么所有的邀请都不响应

        Activity activity = ZyBaseAgent.getVideoPage();
        if (!AppUtils.isPageFinish(activity)) {
            String name = activity.getClass().getSimpleName();
            if (TextUtils.equals(name, "AnswerActivity") || TextUtils.equals(name, "CallActivity")) {
                LogUtil.reportLog(TAG, "当前视频房间状态 invite 视频通话中:" + inviter);
                if (hasAccept) {
                    if (AppUtils.getMyGender() == 0) {
                        IMConversationManager.setVideoRemindCallUserId(inviter);
                    }
                }
                track("正在通话中", inviter);
                return;
            }
        }

        // Cleared before the asynchronous request so only a cancel arriving during it can match in
        // parseInvite.
        isCancel = false;
        cancel_id = "";

        RequestManager.requestServerTime(null, 0, new RequestBack() {

            @Override
            public void onFail(String msg, int code, int flag) {
                super.onFail(msg, code, flag);
                track("校验时间接口失败", inviter);
            }

            @Override
            public void onSuccess(Object result, String msg, int code, int flag) {
                super.onSuccess(result, msg, code, flag);
                LogUtil.logLogic(TAG, "通话信令电话邀请3");
                if (result != null) {
                    ServerTimeRes res = (ServerTimeRes) result;
                    // A null result passes 0 as server time, which turns off parseInvite's age
                    // check.
                    parseInvite(inviteID, inviter, groupID, inviteeList, data, res.getA());
                } else {
                    parseInvite(inviteID, inviter, groupID, inviteeList, data, 0);
                }
            }
        });
    }


    /**
     * Reports a received-video event. With page info it sends the inviter's name, a sex of "女"
     * when getH() is 0 and "男" otherwise, and getE() as a string. Without page info it sends the
     * app's friend sex and empty name and time.
     */
    public static void track(String event, String inviter) {
        if (impageinfo != null) {
            String friendSex = impageinfo.getH() == 0 ? "女" : "男";
            ShenCeTrackHelper.INSTANCE.receiveVideo(inviter, impageinfo.getTName(), friendSex, 0, AppUtils.longToStr(impageinfo.getE()), false, event, "视频");
        } else {
            String friendSex = AppUtils.getFriendSex();
            ShenCeTrackHelper.INSTANCE.receiveVideo(inviter, "", friendSex, 0, "", false, event, "视频");
        }
    }


    /**
     * 解析信令的逻辑
     */
    private static void parseInvite(String inviteID, String inviter, String groupID, List<String> inviteeList, String data, long serverTime) {
        LogUtil.logLogic(TAG, data);
        CallInfoBean callBean = CallAgentManager.parseCallState(data);
        if (ConfigValue.isOpenLog && callBean != null) {
            LogUtil.print(TAG, "当前解析的特惠信息：" + new Gson().toJson(callBean));
            LogUtil.print(TAG, "当前解析的特惠信息：" + callBean.getDiscountType());
        }

        if (callBean == null) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前视频房间状态 parseInvite:callBean == null");
            }
            return;
        }
        LogUtil.logLogic(TAG, "onReceiveNewInvitation，inviteID,serverTime：" + serverTime + "_" + callBean.getStartCallTime());

        isOutTime = false;
        // Example: server time 1,000,045,000 and start time 1,000,000,000 give 45 seconds, which
        // is at least 30, so isOutTime becomes true. abs makes skew in either direction count. The
        // flag is only set; the invite still continues.
        if (serverTime != 0 && callBean.getStartCallTime() != 0) {
            long ageSeconds = (serverTime - callBean.getStartCallTime()) / 1000;
            ageSeconds = Math.abs(ageSeconds);//让他一直为正数
            LogUtil.logLogic(TAG, "onReceiveNewInvitation，inviteID,通话时间差：" + ageSeconds);
            if (ageSeconds >= 30) {
                isOutTime = true;
            }
        }

        //是挂断的电话或者已有通话时长，那么结束通话
        if (callBean.getCmd().equals("hangup") || callBean.getTalkTime() > 0) {
            mInvitedId = "";
            hasCancel = true;
            Constants.isVideoIng = false; //视频通话结束
            stopCall1();
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前视频房间状态 parseInvite:1");
            }
            return;
        }

        // Checked only while a receiver is set. The current activity's local class name decides
        // whether a call page is already up.
        if (!TextUtils.isEmpty(receiverId)) {
            Activity activity = ZyBaseAgent.getActivity();
            if (activity != null) {
                String localClassName = activity.getLocalClassName();
                if (!TextUtils.isEmpty(localClassName)) {
                    if (localClassName.contains("AnswerActivity") || localClassName.contains("CallActivity")) {
                        track("通话页面已经被吊起", inviter);
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d(TAG, "当前视频房间状态 parseInvite:2");
                        }
                        return;
                    }
                }
            }
        }

        if (isCancel && inviteID.equals(cancel_id)) {
            track("通话已经被取消", inviter);
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前视频房间状态 parseInvite:3");
            }
            return;
        }

        String callInviteId = SpeedDatingHelper.INSTANCE.getCallInviteId();
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前视频房间状态 parseInvite,callInviteId:" + callInviteId);
        }

        //如果正在通话中
        if (SpeedDatingHelper.INSTANCE.isSpeedDating()) {
            if (ConfigValue.isOpenLog) {
                LogUtil.reportLog(TAG, "当前视频房间状态 parseInvite,正在通话中：" + inviter);
            }
            return;
        }

        // True when the invitation is not the one already saved as the current call invite id.
        boolean isNewInvite = !TextUtils.equals(callInviteId, inviteID);
        // With a room id, the age from ServerTimeUtil.now() is checked against SpeedDatingHelper's
        // limit for the extraType. For example an age of 20000 against a limit of 30000 saves the
        // id and starts the call; an age at or above the limit only logs. Saving the id lets the
        // later accept, reject, cancel and timeout callbacks pass their filter.
        if (isNewInvite && TextUtils.equals("videoCall", callBean.getCmd())) {
            if (!TextUtils.isEmpty(callBean.getRoomIdNew())) {
                long callTime = ServerTimeUtil.INSTANCE.now() - callBean.getStartCallTime();
                long callOutTime = SpeedDatingHelper.INSTANCE.getCallOutTime(callBean.getExtraType());
                if (callTime < callOutTime) {
                    SpeedDatingHelper.INSTANCE.saveCallInviteId(inviteID);
                    startCall(callBean, inviteID, inviter, groupID, inviteeList, data);
                } else {
                    LogUtil.reportLog(TAG, "当前视频房间状态 parseInvite 通话已超时：" + inviter + "_" + callTime);
                }
            } else {
                SpeedDatingHelper.INSTANCE.saveCallInviteId(inviteID);
                startCall(callBean, inviteID, inviter, groupID, inviteeList, data);
            }

            return;
        }

        // Reached for a videoCall invite whose id is already saved, or for any non-videoCall cmd.
        if (TextUtils.equals("videoCall", callBean.getCmd())) {
            if (TextUtils.isEmpty(mInvitedId)) {
                receiverId = inviter;
                mInvitedId = inviteID; //记录当前邀请id，防止多个来电
                callType = callBean.getCallType();
                // Within 3000 ms of the first init the start waits 1000 ms. Example: init at 0 and
                // parse at 1500 schedule the start for 2500; a cancel handled before then sets
                // hasCancel, so the start is skipped and the flag reset.
                if (System.currentTimeMillis() - startInitTime <= 3000) {
                    hasInit = true;
                    ZyBaseAgent.HANDLER.postDelayed(() -> {
                        if (hasCancel) {
                            hasCancel = false;
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d(TAG, "当前视频房间状态 parseInvite:4");
                            }
                        } else {
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d(TAG, "当前视频房间状态 parseInvite:6");
                            }
                            startCall(callBean, inviteID, inviter, groupID, inviteeList, data);
                        }
                    }, 1000);
                } else {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "当前视频房间状态 parseInvite:7");
                    }
                    startCall(callBean, inviteID, inviter, groupID, inviteeList, data);
                }
            }
        } else {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前视频房间状态 parseInvite:5");
            }
            track("来电不是视频通话", inviter);
        }
    }


    /**
     * Presents an incoming invite. Speed-dating types 7 and 8 cache the room id and hand off. Any
     * other type records the receiver and call type, caches "receiverId_callType_discountType"
     * (inviter 1001, type 1, discount 0 gives "1001_1_0") so init can replay it, and goes on to
     * calling().
     */
    private static void startCall(CallInfoBean callBean, String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
        calling = true;
        hasAccept = false;

        if (callBean.getExtraType() == 7 || callBean.getExtraType() == 8) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前视频房间状态 parseInvite:8");
            }
            VideoChatHelper.INSTANCE.cacheVideoCallRoomId(callBean.getRoomIdNew());
            SpeedDatingHelper.INSTANCE.handleSpeedDatingInvite(callBean, inviteID, inviter, groupID, inviteeList, data);
        } else {
            //调用拨打电话入口页面
            LogUtil.logLogic(TAG, "视频通话流程_IM初始化流程_startCall 112");
            App.Companion.sCall().clearCallState();
            receiverId = inviter;
            callType = callBean.getCallType();
            String message = receiverId + "_" + callType + "_" + callBean.getDiscountType();
            if (ConfigValue.isOpenLog) {
                LogUtil.e(TAG, "那个家伙又来电话啦" + message);
            }
            LogUtil.d(TAG, "当前视频房间状态 正常来电");
            CacheData.INSTANCE.setCallInfo(message); //缓存来电信息，init 时用于重新调起接听页面
            calling(callBean, new VideoChatInviteBean(inviteID, inviter, groupID, inviteeList, data), inviter);
        }
    }

    /**
     * Shared teardown for every end path: clears calling, runs recycle (role, type, receiver and
     * cache) and stops the ringtone.
     */
    public static void stopCall1() {
        calling = false;
        recycle();
        RingToneHelper.Companion.getInstance().stop("34");
    }

    /**
     * 对方离开房间时结束通话
     *
     * @param userId 参数可传空
     */
    public static void stopCall(String userId) {
        if (TextUtils.equals(userId, receiverId)) {
            LogUtil.e(TAG, "IM初始化流程_onRemoteUserLeaveRoom");
            stopCall1();
        }
    }


    /**
     * 重新调起通话页面
     */
    public static void restartAnswer() {
        LogUtil.e(TAG, "重启电话接听页面 开始：" + receiverId + callType);
        if (TextUtils.isEmpty(receiverId)) {
            return;
        }
        ZyBaseAgent.getActivity(activity -> {
            try {
                LogUtil.e(TAG, "重启电话接听页面 调起");
                if (isCall) {
                    Intent intent = new Intent(ZyBaseAgent.getActivity(), CallActivity.class);
                    activity.startActivity(intent);
                } else {
                    if (CacheData.INSTANCE.getIsanswer()) {
                        Intent intent = new Intent(ZyBaseAgent.getActivity(), AnswerActivity.class);
                        intent.putExtra("fromEnter", "B");
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Replays a cached incoming call from init. The ringtone is stopped first. Live mode posts a
     * LiveCallEve with the current time; otherwise AnswerActivity opens with fromEnter "C", but
     * only if no answer dialog is showing.
     */
    private static void reCall(String userId, int videoType, int discountType) {
        RingToneHelper.Companion.getInstance().stop("35");
        ZyBaseAgent.getActivity(activity -> {
            if (com.callenia.baselibrary.utils.CacheData.INSTANCE.isLive() == 1) {
                EventBus.getDefault().post(new LiveCallEve(userId, 4, System.currentTimeMillis()));
            } else {
                if (!isVideoDialog) {
                    RingToneHelper.Companion.getInstance().playCalling();
                    Intent intent = new Intent(ZyBaseAgent.getActivity(), AnswerActivity.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("video_type", videoType);
                    intent.putExtra("enter_time", System.currentTimeMillis());
                    intent.putExtra("gender", getChatUserGender());
                    intent.putExtra("fromEnter", "C");
                    intent.putExtra("discountType", discountType);
                    try {
                        calling = true;
                        hasAccept = false;
                        LogUtil.e(TAG, "重启电话接听");
                        LogUtil.d(TAG, "当前视频房间状态 来电 6");
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * One dialog helper is shared for the whole process. handleCancel and the reject path reach
     * the same answer dialog through getDialog2.
     */
    private static DialogHelper dialogHelper;

    static {
        dialogHelper = new DialogHelper();
    }

    /**
     * Live mode only posts a LiveCallEve. A chat page in front opens the answer page directly.
     * Otherwise the server's callDisplay reply decides: code 0 with getA() equal to 1 shows the
     * answer dialog; code 0 with any other getA() ("来电 2"), a nonzero code ("来电 5") or an error
     * ("来电 1") opens the answer page with small window type 0. A null reply does nothing.
     */
    private static void calling(CallInfoBean callBean, VideoChatInviteBean videoChatInviteBean, String inviter) {
        if (com.callenia.baselibrary.utils.CacheData.INSTANCE.isLive() == 1) {
            EventBus.getDefault().post(new LiveCallEve(inviter, 4, System.currentTimeMillis()));
        } else {
            long inviterUserId = AppUtils.toLong(inviter);
            // The current activity is used first, and the top activity replaces it when the
            // current one is finished.
            Activity activity = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(activity)) {
                activity = ActivityUtils.INSTANCE.getTopActivity();
            }

            if (activity != null && activity.getLocalClassName().contains("IMNChatActivity")) {
                startAnswerActivity(callBean, videoChatInviteBean, inviter, 0, "来电 7");
            } else {
                RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                        .callDisplay(new callDisplayReq(CacheData.INSTANCE.getMUserId(), inviterUserId, 2, callBean.getRoomIdStr()))
                        .compose(SchedulerUtils.INSTANCE.ioToMain())
                        .retryWhen(new RetryWithDelay())
                        .subscribe(baseData -> {
                                    if (baseData != null) {
                                        if (baseData.getCode() == 0) {//请求成功
                                            callDisplayBean data = baseData.getData();
                                            if (data.getA() == 1) {
                                                RingToneHelper.Companion.getInstance().playCalling();
                                                isVideoDialog = true;
                                                App.Companion.sCall().onReceiveNewInvitation(videoChatInviteBean.getInviteID(), inviter, videoChatInviteBean.getGroupID(), videoChatInviteBean.getInviteeList(), videoChatInviteBean.getData());
                                                // Every choice first stops the ringtone and clears
                                                // isVideoDialog. Index 1 and 3 check camera and
                                                // audio permissions, then pass window type 1 or 2 to
                                                // the answer page. Index 2 rejects the call through
                                                // the API.
                                                dialogHelper.showAnswerVideoDialg(ZyBaseAgent.getActivity(), data, new CallbackInt() {
                                                    @Override
                                                    public void onCallback(int index) {
                                                        RingToneHelper.Companion.getInstance().stop("9");
                                                        isVideoDialog = false;
                                                        if (index == 1) {
                                                            FragmentActivity activity = ZyBaseAgent.getActivity();
                                                            if (activity == null) {
                                                                return;
                                                            }
                                                            PermissionXUtil.check(activity,
                                                                    () -> startAnswerActivity(callBean, videoChatInviteBean, inviter, 1, "来电 4"),
                                                                    "android.permission.CAMERA", "android.permission.RECORD_AUDIO"
                                                            );
                                                        } else if (index == 2) {
                                                            // An inviter id that is not numeric is sent to the
                                                            // reject request as 0.
                                                            long userId;
                                                            try {
                                                                userId = Long.parseLong(inviter);
                                                            } catch (NumberFormatException e) {
                                                                userId = 0L;
                                                            }
                                                            track("显示来电接口异常，拒绝", inviter);
                                                            RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                                                                    .rejectCall(new VideoCall(CacheData.INSTANCE.getMUserId(), userId, 2, "", callBean.getRoomIdNew()))
                                                                    .compose(SchedulerUtils.INSTANCE.ioToMain())
                                                                    .retryWhen(new RetryWithDelay())
                                                                    .subscribe(rejectbaseData -> {
                                                                                // On success with a non-null reply, and on any
                                                                                // error, the dialog is dismissed and the shared call
                                                                                // object rejects.
                                                                                if (rejectbaseData != null) {
                                                                                    RingToneHelper.Companion.getInstance().stop("10");
                                                                                    dialogHelper.getDialog2().dismiss();
                                                                                    App.Companion.sCall().reject();
                                                                                }

                                                                            },
                                                                            throwable -> {
                                                                                RingToneHelper.Companion.getInstance().stop("11");
                                                                                dialogHelper.getDialog2().dismiss();
                                                                                App.Companion.sCall().reject();
                                                                            });
                                                        } else if (index == 3) {
                                                            FragmentActivity activity = ZyBaseAgent.getActivity();
                                                            if (activity != null) {
                                                                PermissionXUtil.check(activity,
                                                                        () -> startAnswerActivity(callBean, videoChatInviteBean, inviter, 2, "来电 3"),
                                                                        "android.permission.CAMERA", "android.permission.RECORD_AUDIO"
                                                                );
                                                            } else {
                                                                track("显示来电接口异常，不露脸接听拿不到activity", inviter);
                                                            }
                                                        }
                                                    }
                                                });

                                            } else {
                                                startAnswerActivity(callBean, videoChatInviteBean, inviter, 0, "来电 2");
                                            }

                                        } else {
                                            startAnswerActivity(callBean, videoChatInviteBean, inviter, 0, "来电 5");
                                        }
                                    }
                                },
                                throwable -> {
                                    startAnswerActivity(callBean, videoChatInviteBean, inviter, 0, "来电 1");
                                });
            }
        }
    }


    /**
     * Picks the top activity, then the current one. When neither is alive it only caches the
     * background incoming-call info with the window type. Otherwise it plays the ring, caches the
     * room id and the background info, opens AnswerActivity with the invite details, and then
     * notifies the shared call object.
     */
    private static void startAnswerActivity(CallInfoBean callBean, VideoChatInviteBean videoChatInviteBean, String inviter, int smallWindowType, String fromEnter) {

        Activity topActivity = ActivityUtils.INSTANCE.getTopActivity();
        if (AppUtils.isPageFinish(topActivity)) {
            topActivity = ZyBaseAgent.getActivity();
        }
        if (AppUtils.isPageFinish(topActivity)) {
            LogUtil.d(TAG, "当前视频房间状态 activity null:" + fromEnter + "_inviter:" + inviter);
            VideoChatHelper.INSTANCE.cacheBackGroundIncomingCallInfo(inviter, callBean.getCallType(), callBean.getDiscountType(), smallWindowType);
        } else {
            LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity:" + fromEnter + "_inviter:" + inviter + "_是否是前台:" + PageManager.isAppFront());
            RingToneHelper.Companion.getInstance().playCalling();
            Intent intent = new Intent(topActivity, AnswerActivity.class);
            intent.putExtra("user_id", inviter);
            intent.putExtra("video_type", callBean.getCallType());
            intent.putExtra("enter_time", System.currentTimeMillis());
            intent.putExtra("gender", getChatUserGender());
            intent.putExtra("fromEnter", fromEnter);
            intent.putExtra("discountType", callBean.getDiscountType());
            intent.putExtra("small_window_type", smallWindowType);
            try {
                LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity 调起接听页面 1inviter:" + inviter);
                VideoChatHelper.INSTANCE.cacheVideoCallRoomId(callBean.getRoomIdNew());
                VideoChatHelper.INSTANCE.cacheBackGroundIncomingCallInfo(inviter, callBean.getCallType(), callBean.getDiscountType(), smallWindowType);
                topActivity.startActivity(intent);
                // Comes after startActivity, so an exception while starting skips this
                // notification and is tracked instead.
                App.Companion.sCall().onReceiveNewInvitation(videoChatInviteBean.getInviteID(), inviter, videoChatInviteBean.getGroupID(), videoChatInviteBean.getInviteeList(), videoChatInviteBean.getData());
                LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity 调起接听页面 2inviter:" + inviter);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity 调起接听页面 Exception inviter:" + inviter);
                track("显示来电接口异常，调起通话页面失败 1", inviter);
            }
        }
    }


    /**
     * Returns 1 when the user's own sex value is 0 and 0 for any other value, passed to the answer
     * page as the other party's gender.
     */
    public static int getChatUserGender() {
        return CacheData.INSTANCE.getMSex() == 0 ? 1 : 0;
    }

    /**
     * Resets the call role, type and receiver, and clears the replay cache so init will not reopen
     * this call.
     */
    public static void recycle() {
        isCall = false;
        callType = 0;
        receiverId = "";
        LogUtil.e(TAG, "回收资源");
        CacheData.INSTANCE.setCallInfo("");
    }


    /**
     * 回收来电监听及相关资源
     */
    public static void recycleRes() {
        if (imPageInfoPresenter != null) {
            imPageInfoPresenter.onDestroy();
            imPageInfoPresenter = null;
        }
        impageinfo = null;
        recycle();
        hasInit = false;
        hasCancel = false;
        startInitTime = 0;

        LogUtil.e(TAG, "移除来电就监听回收");
        if (prepareListener != null) {
            V2TIMManager.getSignalingManager().removeSignalingListener(prepareListener);
            prepareListener = null;
        }

        if (callListener != null) {
            LogUtil.e(TAG, "移除来电就监听");
            App.Companion.sCall().destroy();
            V2TIMManager.getSignalingManager().removeSignalingListener(callListener);
            App.Companion.sCall().destroy();
            callListener = null;
        }
    }


    /**
     * Like stopCall1, but it also clears the recorded invite id so the next repeated invite can be
     * presented. It does not stop the ringtone.
     */
    public static void stopCalling() {
        calling = false;
        mInvitedId = "";
        recycle();
    }


}
