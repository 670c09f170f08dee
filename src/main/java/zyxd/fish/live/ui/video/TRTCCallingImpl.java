/*
 * Runs one-to-one and group audio and video calls by pairing Tencent IM signalling invitations
 * with a TRTC room. A caller goes through call, internalCall, enterTRTCRoom and sendModel with
 * action 1. A callee gets onReceiveNewInvitation, whose data convert2CallingData parses and
 * processInvite routes to handleDialing; accept then sends action 7 and enters the same string
 * room. Both sides share call state held in fields such as mCurCallID, mCurCallType,
 * mCurInvitedList, mCurRoomRemoteUserSet and mLastCallModel, which clearCallState resets and
 * prepareCallVideo clears before a new call. When the remote user leaves the room, the TRTC
 * listener requests the call fee and sends a hangup signal with duration and income, and results
 * reach the UI through TRTCInternalListenerManager.
 */
package zyxd.fish.live.ui.video;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.CallFeeResult;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ServerTimeUtil;
import com.callenia.baselibrary.utils.VersionUtil;
import com.callenia.beauty.helper.BeautyHelper;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.daltavia.pins_account.helper.AppAccountHelper;
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean;
import com.daltavia.pins_imbase.helper.IMSendMsgOfflineInfoManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.event.EnterRoom;
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper;
import zyxd.fish.live.imlib.base.CallModel;
import zyxd.fish.live.imlib.base.MessageCustom;
import zyxd.fish.live.imlib.base.OfflineMessageBean;
import zyxd.fish.live.imlib.base.OfflineMessageContainerBean;
import zyxd.fish.live.imlib.base.SignallingData;
import zyxd.fish.live.imlib.call.CallAgent;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ImUtils;
import zyxd.fish.live.utils.ToastUtil;

/***
 * 实现音视频通话功能
 */
public class TRTCCallingImpl extends TRTCCalling {
    // 腾讯云 TRTC SDKAppID，需替换为实际值
    private static final int TRTC_SDK_APP_ID = 0;
    // 旁路混流所用的腾讯云 appId 与 bizId，需替换为实际值
    private static final int MIX_STREAM_APP_ID = 0;
    private static final int MIX_STREAM_BIZ_ID = 0;

    /**
     * Kept from the constructor, where it is only used to get the shared TRTCCloud instance.
     */
    private final Context mContext;
    /**
     * Shared TRTC engine from TRTCCloud.sharedInstance. Every room, camera and audio call in this
     * class goes through it, and the listener is attached to it only when a room is entered.
     */
    private TRTCCloud mTRTCCloud;
    /**
     * Last gift text given to sendGift; it is only stored.
     */
    private String mGiftMsg = "";

    private int mSdkAppId;
    /**
     * Logged-in user id as text, refreshed by initUserInfo. It is used as the TRTC user id and
     * stream id, and to test whether this user is in an incoming invitee list.
     */
    private String mCurUserId = "";
    private String mCurUserSig;
    /**
     * True once startCall runs or remote video becomes available, and false after clearCallState.
     * While it is false, hangup rejects instead of hanging up; while it is true, handleDialing
     * answers busy.
     */
    private boolean isOnCalling = false;
    /**
     * Id of the signalling invitation for the current call, empty when there is none. The reject,
     * cancel and timeout callbacks act only on an inviteID equal to it.
     */
    private String mCurCallID = "";
    /**
     * Numeric room id, from generateRoomID on the caller side or from the invitation on the callee
     * side; 0 after clearCallState.
     */
    private int mCurRoomID = 0;
    private boolean mIsInRoom = false;

    /**
     * Receives every call event meant for the UI; most uses check it for null first.
     */
    private TRTCInternalListenerManager mTRTCInternalListenerManager;

    /**
     * Camera side last requested, so switchCamera can tell whether TRTC's toggle is needed.
     */
    private boolean mIsUseFrontCamera;

    /**
     * Time when a remote user entered the room. sendModel with action 5 turns it into a duration
     * in seconds and resets it to 0.
     */
    private long mEnterRoomTime = 0;
    /**
     * Users invited but not yet accepted, rejected or timed out. internalCall filters repeat
     * invitees against it, and groupHangup treats anyone not in it as present.
     */
    private List mCurInvitedList = new ArrayList<String>();
    /**
     * Remote users expected or present in the room, including invitees and the sponsor of an
     * incoming call.
     */
    private Set mCurRoomRemoteUserSet = new HashSet<String>();
    /**
     * Maps the numeric room id from signalling to the last non-empty inviteID seen for it, so an
     * invitation that arrives without an id can still be matched.
     */
    private final Map mInviteIdMap = new HashMap<>();
    private SensorEventListener mSensorEventListener;
    /**
     * User who invited this device to the current call, and the target of accept and reject
     * replies. It is empty on the calling side, which is how onInvitationTimeout tells caller from
     * callee.
     */
    private String mCurSponsorForMe = "";
    /**
     * Call type: 1 for audio and 2 for video as set by processInvite, with 4 also treated as video
     * when the TRTC scene is chosen; 0 when idle.
     */
    private int mCurCallType = 0;
    /**
     * Group id of the current call, empty for one-to-one calls; it decides between group and
     * single hang-up.
     */
    private String mCurGroupId = "";
    private SensorManager mSensorManager;
    /**
     * Template for outgoing signalling. sendModel clones it whenever it is given no model, and
     * replaces it with a new clone after most of the actions it builds itself.
     */
    private CallModel mLastCallModel = new CallModel();
    private boolean mIsBeingCalled = true;
    /**
     * A nonzero value marks this device busy. startCall sets 1 and clearCallState sets 0; while it
     * is set, handleDialing answers any other sponsor with line busy.
     */
    private int mUserType = 0;

    /**
     * String room id used to enter TRTC, and as the mixed stream id and the remote mix room.
     */
    private String mCurStrRoomID = "";
    private int msex = 0;
    /**
     * Room id given to call, sent as the new room id field of an outgoing invitation.
     */
    private String mRoomId = "";
    private boolean isclosevideo = false;//对方关闭摄像头
    private boolean isvoice = false;

    /**
     * Takes the shared TRTCCloud instance, so every object of this class drives one engine.
     * Version 4 on the template model matches the version createSignallingData writes.
     */
    public TRTCCallingImpl(Context context) {
        mContext = context;
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mTRTCInternalListenerManager = new TRTCInternalListenerManager();
        mLastCallModel.version = 4;
    }

    /**
     * Refreshes app id, user id and signature from the two cache objects. enterTRTCRoomByTencent
     * calls it just before building room params, and the signalling callbacks call it first, so
     * mCurUserId is current when invitee lists are checked.
     */
    private void initUserInfo() {
        mSdkAppId = TRTC_SDK_APP_ID;
        mCurUserId = String.valueOf(zyxd.fish.live.data.CacheData.INSTANCE.getMUserId());
        mCurUserSig = CacheData.INSTANCE.getMSig();
    }

    /**
     * Handles TRTC engine events. Failures end the call; a remote user joining starts local audio
     * and the duration clock; a remote user leaving starts the fee request and the hangup signal.
     */
    private TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onError：" + errCode + "_" + errMsg);
            }
            stopCall(1);
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onError(errCode, errMsg);
            }
        }


        @Override
        public void onEnterRoom(long elapsed) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onEnterRoom：" + elapsed);
            }
            // TRTC reports a negative elapsed value when entering the room fails, so that case
            // ends the call. On success, only video types 2 and 4 post EnterRoom on the EventBus,
            // while mIsInRoom is set for every type.
            if (elapsed < 0) {
                stopCall(2);
            } else {
                if (mCurCallType == 2 || mCurCallType == 4) {

                    EventBus.getDefault().post(new EnterRoom());
                }
                mIsInRoom = true;
            }
        }

        @Override
        public void onExitRoom(int reason) {
            LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 onExitRoom：" + reason);
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onExitRoom：" + reason);
            }
            CallAgent.stopCalling();
            // Clearing the transcoding config on leaving stops any mixed stream set up by
            // mixVideo, so the next room starts without one.
            if (mTRTCCloud != null) {
                mTRTCCloud.setMixTranscodingConfig(null);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onRemoteUserEnterRoom：" + userId);
            }


            // Local audio capture starts only here, when a remote user joins; entering the room
            // does not start it.
            mTRTCCloud.startLocalAudio();

            // The mixed stream is set up only when Constants.isCall is 1 and mixing is enabled in
            // the cache.
            if (Constants.isCall == 1 && CacheData.INSTANCE.isMixVideo()) {
                mixVideo();
            }
            mCurRoomRemoteUserSet.add(userId);
            // Each join resets the start time, so a rejoin restarts the duration that action 5
            // counts.
            mEnterRoomTime = System.currentTimeMillis();
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onUserEnter(userId);
            }
        }

        // Lays out a 640 by 480 mixed picture split down the middle. The remote picture fills x 0
        // to 320 and the local picture x 320 to 640, both at full height, and the stream is named
        // after mCurStrRoomID. The two mix users carry placeholder ids rather than real user ids.
        private void mixVideo() {

            TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
            config.videoWidth = 640;
            config.videoHeight = 480;
            config.videoBitrate = 108;
            config.videoFramerate = 20;
            config.videoGOP = 2;

            config.audioSampleRate = 48000;
            // 混流后的音频码率
            config.audioBitrate = 64;
            // 混流后的音频声道数
            config.audioChannels = 2;
            config.mode = 3;

            config.mixUsers = new ArrayList<>();
            // 本地画面
            TRTCCloudDef.TRTCMixUser localMixUser = new TRTCCloudDef.TRTCMixUser();
            localMixUser.userId = "$PLACE_HOLDER_LOCAL_MAIN$";
            localMixUser.zOrder = 1;
            localMixUser.x = 640 / 2;
            localMixUser.y = 0;
            localMixUser.width = 640 / 2;
            localMixUser.height = 480;
            localMixUser.roomId = null;
            config.mixUsers.add(localMixUser);

            // 对方画面
            TRTCCloudDef.TRTCMixUser remoteMixUser = new TRTCCloudDef.TRTCMixUser();
            remoteMixUser.userId = "$PLACE_HOLDER_REMOTE$";
            remoteMixUser.zOrder = 1;
            remoteMixUser.x = 0;
            remoteMixUser.y = 0;
            remoteMixUser.width = 640 / 2;
            remoteMixUser.height = 480;
            // The remote picture is taken from the current string room; the local one has no room
            // id.
            remoteMixUser.roomId = mCurStrRoomID;
            config.mixUsers.add(remoteMixUser);

            config.appId = MIX_STREAM_APP_ID;
            config.bizId = MIX_STREAM_BIZ_ID;
            config.streamId = mCurStrRoomID;
            mTRTCCloud.setMixTranscodingConfig(config);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onRemoteUserLeaveRoom：" + userId + "_" + reason);
            }

            // A hang-up that carried the marker text in exitRoomByHeart has already sent the fee
            // request. The first leave event after it is therefore swallowed and the flag cleared,
            // which keeps the hangup signal from going out twice.
            if (isExistByHeart) {
                isExistByHeart = false;
                return;
            }

            LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 onRemoteUserLeaveRoom");
            sendHangUpModel(userId);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onUserVideoAvailable：" + userId + "_" + available);
            }
            if (ConfigValue.isOpenLog)
                LogUtil.d("TRTCCallingImpl", "当前的视频画面可用 onUserVideoAvailable：" + userId + "_" + available);
            // Available video, or video closed on purpose through Constants.isCloseVideo, marks
            // the call as live. Otherwise the call ends here when the remote user's version is
            // known and below 2.9.51: for example, "2.9.50" ends it, while "2.9.51" or an empty
            // version does not.
            if (available || Constants.isCloseVideo) {
                isOnCalling = true;
            } else {
                if (!TextUtils.isEmpty(Constants.userVersion) && !VersionUtil.isEqualOrHigh(Constants.userVersion, "2.9.51")) {
                    preExitRoom(null);
                    CallAgent.stopCall(userId);
                    AppUtil.finishVideoPage();
                }
                if (ConfigValue.isOpenLog)
                    LogUtil.d("TRTCCallingImpl", "当前的视频画面可用 onUserVideoAvailable：" + userId + "_" + "isCloseVideo:" + Constants.isCloseVideo);
            }
            if (mTRTCInternalListenerManager != null) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前的视频画面可用 onUserVideoAvailable：" + userId + "_" + "callback");
                }
                mTRTCInternalListenerManager.onUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onUserVideoAvailable：" + userId + "_" + available);
            }
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onUserAudioAvailable(userId, available);
            }
        }


        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Builds a map from user id to volume. A null user id in TRTC's volume list is stored
            // under mCurUserId, which is how the local user's volume reaches the listener.
            Map<String, Integer> map = new HashMap<>();
            for (TRTCCloudDef.TRTCVolumeInfo trtcVolumeInfo : userVolumes) {
                String userId = trtcVolumeInfo.userId;
                if (userId == null) {
                    userId = mCurUserId;
                }
                map.put(userId, trtcVolumeInfo.volume);
            }
            mTRTCInternalListenerManager.onUserVoiceVolume(map);
        }


        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onNetworkQuality(trtcQuality, arrayList);
            }
        }
    };

    /**
     * Time of the last fee request in milliseconds; 0 means none has been made yet.
     */
    private long executeCallFeeTime = 0;
    /**
     * Extra type written into outgoing signalling. It starts at 2 and prepareCallVideo resets it
     * to 2, while the speed-dating methods, accept and internalCall overwrite it.
     */
    private int mExtraType = 2;//是否快速匹配
    /**
     * Set when a hang-up carries the marker text. resetExitFlag clears it, and so does the next
     * remote leave event, which it suppresses.
     */
    public boolean isExistByHeart = false;

    /**
     * Drops repeat calls within 2000 ms of the last one: after a request at 10000 ms, a call at
     * 11500 returns at once and one at 12500 goes ahead. The result of the fee request feeds the
     * three-argument onRemoteUserLeaveRoom, which sends the actual hangup signal.
     */
    private void sendHangUpModel(String userId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (executeCallFeeTime != 0 && currentTimeMillis - executeCallFeeTime <= 2000) {
            return;
        }
        executeCallFeeTime = System.currentTimeMillis();
        RequestManager.getCallFee(new RequestBack<Object>() {
            @Override
            public void onFail(String msg, int code, int flag) {
                super.onFail(msg, code, flag);
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud sendHangUpModel onFail：" + userId + "_" + code + "_" + msg + "_flag:" + flag);
                }
                // On failure the hang-up is still sent, with Constants.callLength as duration and
                // -1 as income.
                onRemoteUserLeaveRoom(userId, Constants.callLength, -1);
            }

            @Override
            public void onSuccess(Object result, String msg, int code, int flag) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud sendHangUpModel onSuccess：" + userId + "_" + code + "_" + msg + "_flag:" + flag);
                }
                super.onSuccess(result, msg, code, flag);
                // A fee result supplies both duration and income; anything else falls back to
                // Constants.callLength and -1.
                if (result != null && result instanceof CallFeeResult) {
                    CallFeeResult callFeeResult = (CallFeeResult) result;
                    onRemoteUserLeaveRoom(userId, callFeeResult.getA(), callFeeResult.getB());
                } else {
                    onRemoteUserLeaveRoom(userId, Constants.callLength, -1);
                }
            }
        });
    }


    private long hangUpTime = 0;
    private int mDuration = 0;

    /**
     * Sends the hangup signal and tears down local state for one remote user. The signal is an
     * invitation with no offline push and a timeout of 0, carrying the call end, income, income
     * user id and the hangup command; its outcome is only logged.
     */
    private void onRemoteUserLeaveRoom(String userId, long duration, long income) {
        LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 发送挂断信令");

        // These flags are cleared before the signal is built, so the call reads as over at once.
        Constants.isVideoIng = false;
        CallAgent.stopCall1();
        SignallingData signallingData = createSignallingData();
        signallingData.setExtraType(mExtraType);
        signallingData.setCallType(mCurCallType);
        GsonBuilder builder = new GsonBuilder();


        SignallingData.DataInfo dataInfo = new SignallingData.DataInfo();
        // Both long values are converted through their decimal text with AppUtils.toInt.
        signallingData.setCallEnd(AppUtils.toInt(String.valueOf(duration)));
        dataInfo.setIncome(AppUtils.toInt(String.valueOf(income)));
        dataInfo.setCmd("hangup");
        dataInfo.setIncomeUserId(Constants.incomeUserId);
        signallingData.setData(dataInfo);

        String json = builder.create().toJson(signallingData);
        sendInvite(userId, json, null, 0, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.e("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onRemoteUserLeaveRoom fail：" + userId + "_" + code + "_" + desc);
                }
            }

            @Override
            public void onSuccess() {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onRemoteUserLeaveRoom success");
                }
            }
        });
        // Local cleanup runs right after the send starts, without waiting for its callback.
        // preExitRoom then leaves the room and notifies onCallEnd.
        mCurRoomRemoteUserSet.remove(userId);
        mCurInvitedList.remove(userId);
        if (mTRTCInternalListenerManager != null) {
            mTRTCInternalListenerManager.onUserLeave(userId);
        }
        preExitRoom(userId);
        CallAgent.stopCall(userId);
    }

    /**
     * Nickname and avatar of the logged-in user. The first successful profile query fills them,
     * and later offline pushes reuse them.
     */
    private String mNickName;
    private String mFaceUrl;
    /**
     * Invite id returned by the last action 1 send; the success callback of a single call reads it
     * as the call id to save.
     */
    private String mCallInviteId = "";

    /**
     * Resolves the sender nickname before sending. A cached mNickName is used directly; otherwise
     * the logged-in user's profile is queried and cached. An empty result or a query error still
     * sends, with a null nickname.
     */
    private void sendOnlineMessageWithOfflinePushInfo(final String userId, final CallModel model) {

        List<String> userIDListToGetInfo = new ArrayList<>();
        String selfId = V2TIMManager.getInstance().getLoginUser();
        userIDListToGetInfo.add(selfId);

        if (!TextUtils.isEmpty(mNickName)) {
            sendOnlineMessageWithOfflinePushInfo(userId, mNickName, model);
            return;
        }

        V2TIMManager.getInstance().getUsersInfo(userIDListToGetInfo, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> userFullInfos) {
                if (userFullInfos == null || userFullInfos.size() == 0) {
                    sendOnlineMessageWithOfflinePushInfo(userId, null, model);
                    return;
                }
                mNickName = userFullInfos.get(0).getNickName();
                mFaceUrl = userFullInfos.get(0).getFaceUrl();
                sendOnlineMessageWithOfflinePushInfo(userId, userFullInfos.get(0).getNickName(), model);
            }

            @Override
            public void onError(int code, String desc) {
                sendOnlineMessageWithOfflinePushInfo(userId, null, model);
            }
        });

    }

    private String getCallId() {
        return mCurCallID;
    }

    /**
     * Sends one custom message with businessID av_call to each recipient, each with its own
     * offline push info. A group call sends to all of model.invitedList, any other call only to
     * userId. Send results are ignored.
     */
    private void sendOnlineMessageWithOfflinePushInfo(String userId, String nickname, CallModel model) {

        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = new Gson().toJson(model);
        entity.sender = V2TIMManager.getInstance().getLoginUser();
        entity.action = 2;
        entity.sendTime = System.currentTimeMillis() / 1000;
        entity.nickname = nickname;
        entity.faceUrl = mFaceUrl;
        containerBean.entity = entity;
        List<String> userIDList = new ArrayList<>();
        if (!TextUtils.isEmpty(model.groupId)) {
            entity.chatType = 2;
            userIDList.addAll(model.invitedList);
        } else {
            userIDList.add(userId);
        }
        MessageCustom messageCustom = new MessageCustom();
        messageCustom.businessID = "av_call";
        // The message object is created once, and the same object goes to every recipient in the
        // loop.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(messageCustom).getBytes());
        for (String id : userIDList) {
            V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
            info.setDesc("您有一个通话请求");
            info.setTitle(nickname);
            V2TIMOfflinePushInfo offlinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(info, new IMSendMsgOfflineInfoBean(AppAccountHelper.INSTANCE.getUserId() + "", null, id));
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, id, null, 0, false, offlinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(V2TIMMessage data) {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }

    /**
     * Setting mUserType to 1 makes isUserModelBusy true, so invitations from other users get a
     * busy reply until clearCallState runs.
     */
    private void startCall() {
        isOnCalling = true;
        mUserType = 1;
    }

    /**
     * Only a video call of type 2 is switched. The camera is closed and the listener told before
     * the type becomes 1; any other type leaves everything unchanged.
     */
    private void realSwitchToAudioCall() {
        if (mCurCallType == 2) {
            closeCamera();
            onSwitchToAudio(true, "success");
            mCurCallType = 1;
        }
    }

    /**
     * 处理开始呼叫，进行房间中用户数等判定
     *
     * @param model
     * @param sponsor
     */
    public void handleDialing(CallModel model, String sponsor) {
        //业务对接：接听音视频电话，需要判断自己是否占线，可在这里增加自己逻辑判定，是否占线
        if (isUserModelBusy(mUserType)) {
            // The busy check comes first. A repeat invitation from the current sponsor is ignored,
            // while any other inviter gets a line-busy reply (action 6) carrying the incoming
            // model, whose call id is the new invitation's id.
            if (TextUtils.equals(sponsor, mCurSponsorForMe)) {
                //重复发送被叫响应消息
                return;
            } else {
                //忙线
                sendModel(sponsor, 6, model, null, 1);
                return;
            }
        }

        // When a call id is already recorded, a live call that lists this user answers busy, and a
        // new invitation to the same group only extends the invitee list the UI shows.
        if (!TextUtils.isEmpty(mCurCallID)) {
            //如果此时正处于通话中，就回复被叫方忙线
            if (isOnCalling && model.invitedList.contains(mCurUserId)) {
                sendModel(sponsor, 6, model, null, 2);
                return;
            }
            //如果此时是别人的群聊，并且在处于邀请自己的状态中
            if (!TextUtils.isEmpty(mCurGroupId) && !TextUtils.isEmpty(model.groupId) && mCurGroupId.equals(model.groupId)) {
                //需要更新最新的被邀列表到ui层中
                mCurInvitedList.addAll(model.invitedList);
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onGroupCallInviteeListUpdate(mCurInvitedList);
                }
                return;
            }
        }
        // Group invitations that do not name this user are ignored.
        if (!TextUtils.isEmpty(model.groupId) && !model.invitedList.contains(mCurUserId)) {
            //非邀请自己的群聊不进行处理
            return;
        }

        //记录被呼信息
        startCall();
        // From here the invitation becomes the current call, and its ids, room, type, sponsor and
        // group replace the current values.
        mCurCallID = model.callId;
        mCurRoomID = model.roomId;
        mCurStrRoomID = model.strroomId;
        mCurCallType = model.callType;
        mCurSponsorForMe = sponsor;
        mCurGroupId = model.groupId;
        // Removing this user leaves only the other invitees. This edits model.invitedList itself,
        // which is the list the invitation arrived with.
        model.invitedList.remove(mCurUserId);
        List<String> inviteList = model.invitedList;
        mCurInvitedList.addAll(inviteList);
        //上报本次信令信息
        if (mTRTCInternalListenerManager != null) {
            //收到被邀请
            mTRTCInternalListenerManager.onInvited(mCurSponsorForMe, inviteList, !TextUtils.isEmpty(mCurGroupId), mCurCallType);
        }
        // The sponsor joins the remote set so that groupHangup counts them as someone else in the
        // room.
        mCurRoomRemoteUserSet.add(mCurSponsorForMe);
    }

    /**
     * 处理切换至语音
     *
     * @param model
     * @param sponsor
     */
    private void handleSwitchToAudio(CallModel model, String sponsor) {

        // Only a video call (type 2) may switch. For any other type the request is rejected with
        // action 10 and a reason text; for a video call, action 9 is sent as the reply.
        if (mCurCallType != 2) {
            sendModel(sponsor, 10, model, "reject, remote user call type is not video call", 3);
            return;
        }

        //回复
        sendModel(sponsor, 9, model, "", 4);
    }

    /**
     * Leaves the room without resetting call state or notifying the listener.
     */
    @Override
    public void destroy() {
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
    }

    @Override
    public void call(List<String> userIdList, int type, String strRoomID, String sig, int sex, int extraType, String roomID) {
        // Room id and sex are stored before the empty check, so they change even when no call
        // starts.
        this.mRoomId = roomID;
        this.msex = sex;
        if (userIdList.isEmpty()) {
            return;
        }
        // Only the first user goes to CallAgent.startCall, but the whole list goes to internalCall
        // with an empty group id, so this path always makes a one-to-one call.
        CallAgent.startCall(userIdList.get(0));
        internalCall(userIdList, type, "", strRoomID, sig, extraType);
    }

    /**
     * Sets up the room on the first call only, then invites the users not yet invited. When not
     * already calling, it records the string room, a fresh numeric room id, the group and the
     * type, and enters TRTC before sending anything. enterTRTCRoom must come after the type is
     * assigned, because the scene is chosen from mCurCallType.
     */
    private void internalCall(List<String> userIDList, int callMediaType, String groupId, String strRoomID, String sig, int extraType) {
        boolean isGroupCall = !TextUtils.isEmpty(groupId);
        //呼叫我的第一个人决定通话类型
        if (!isOnCalling) {
            mCurStrRoomID = strRoomID;
            mCurRoomID = generateRoomID();
            mCurGroupId = groupId;
            mCurCallType = callMediaType;
            enterTRTCRoom(sig);
            startCall();
            mIsBeingCalled = false;
        }
        // A group id that differs from the current call's means only the invitee list is being
        // updated, so nothing is sent.
        if (!TextUtils.equals(mCurGroupId, groupId)) {
            //如果此时只是在对被邀人列表进行更新
            return;
        }
        //过滤重复邀请人
        List<String> inviteList = new ArrayList<>();
        // Repeat invitees are filtered out: with [a] already invited and [a, b] requested, only b
        // is invited. If nothing remains, nothing is sent.
        for (String userId : userIDList) {
            if (!mCurInvitedList.contains(userId)) {
                inviteList.add(userId);
            }
        }
        if (isCollectionEmpty(inviteList)) {
            return;
        }
        mCurStrRoomID = strRoomID;
        mCurInvitedList.addAll(inviteList);
        mCurRoomRemoteUserSet.addAll(inviteList);
        // The template is filled in so that sendModel with no model clones these values. Its
        // invitedList refers to the same list object as mCurInvitedList, so later changes to that
        // list show through it.
        mLastCallModel.action = 1;
        mLastCallModel.invitedList = mCurInvitedList;
        mLastCallModel.roomId = mCurRoomID;
        mLastCallModel.strroomId = mCurStrRoomID;
        mLastCallModel.groupId = mCurGroupId;
        mLastCallModel.callType = mCurCallType;
        //业务对接：创建群调用api，调此方法

        if (!TextUtils.isEmpty(groupId)) {
            // A group call sends one invitation to the group. A single call sends one per new
            // invitee, and mCurCallID ends up as the last invitation's id.
            mCurCallID = sendModel("", 1);
        } else {
            mExtraType = extraType;
            //业务对接：创建1v1调用api，调此方法
            for (String userId : inviteList) {
                mCurCallID = sendModel(userId, 1);
            }
        }
        // Stored last, so that later cancel sends (action 2) carry the current invitation id.
        mLastCallModel.callId = mCurCallID;
    }


    /**
     * preExitRoom静默退出，目前用于1v1通话时以及被拒绝
     *
     * @param user
     */
    private void preExitRoom(String user) {
        //业务对接：监听到1v1挂断回调，调此方法
        //业务对接：群成员减员为0之后会解散群，如果没有解散，可以走此逻辑
        exitRoom("preExitRoom");
        stopCall(4);
        // Runs after the room exit has started, then onCallEnd tells the listener the call is
        // over. Remote hang-ups, rejections, timeouts and video loss from older clients all end
        // here.
        if (mTRTCInternalListenerManager != null) {
            mTRTCInternalListenerManager.onCallEnd();
        }
    }

    /**
     * Stops local capture first. When the action carries the marker text, it sets isExistByHeart
     * and sends the fee request and hangup signal itself before leaving the room, so the later
     * remote leave event does not send them again.
     */
    private void exitRoomByHeart(String currentAction, String userId) {
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        if (!TextUtils.isEmpty(currentAction) && currentAction.contains("【心跳通知结束通话】")) {
            isExistByHeart = true;
            sendHangUpModel(userId);
        }
        mTRTCCloud.exitRoom();
    }


    /**
     * Stops local preview and audio before leaving. TRTC's onExitRoom then runs
     * CallAgent.stopCalling and clears the mix config.
     */
    private void exitRoom(String currentAction) {
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
    }

    /**
     * Tells the listener that the user left and the call ended, then leaves the room; each step is
     * skipped when its object is null.
     */
    @Override
    public void exitRoom2(String userId) {
        if (mTRTCInternalListenerManager != null) {
            mTRTCInternalListenerManager.onUserLeave(userId);
            mTRTCInternalListenerManager.onCallEnd();
        }
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
        }
    }

    @Override
    public void accept(String callId, String sig, String roomID, Context activity, int sex, int extraType) {
        this.msex = sex;
        this.mExtraType = extraType;
        // The accept goes to the stored sponsor with the current call id before the room is
        // entered, using the string room recorded from the invitation.
        sendModel(mCurSponsorForMe, 7);
        enterTRTCRoom(sig);
    }

    private void enterTRTCRoom(String sig) {
        enterTRTCRoomByTencent(sig);
    }

    /**
     * Applies the cached beauty levels, sets the encoder and enters the string room as anchor. A
     * user with sex 1 gets the Man values; any other gets the plain ones.
     */
    private void enterTRTCRoomByTencent(String sig) {
        TXBeautyManager manager = mTRTCCloud.getBeautyManager();
        zyxd.fish.live.data.CacheData cacheData = zyxd.fish.live.data.CacheData.INSTANCE;
        if (cacheData.getMSex() == 1) {//美颜
            manager.setWhitenessLevel(AppUtil.getBeautyFloat(cacheData.getBeautyWhiteMan()));
            manager.setBeautyLevel(AppUtil.getBeautyFloat(cacheData.getBeautyLevelMan()));
            manager.setRuddyLevel(AppUtil.getBeautyFloat(cacheData.getBeautyRuddyMan()));
        } else {
            manager.setWhitenessLevel(AppUtil.getBeautyFloat(cacheData.getBeautyWhite()));
            manager.setBeautyLevel(AppUtil.getBeautyFloat(cacheData.getBeautyLevel()));
            manager.setRuddyLevel(AppUtil.getBeautyFloat(cacheData.getBeautyRuddy()));
        }

        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        // The encoder runs at 15 fps and 1000 kbps, with resolution adjustment allowed, and the
        // local picture is mirrored in the encoded stream as well.
        encParam.videoFps = 15;
        encParam.videoBitrate = 1000;
        encParam.videoResolutionMode = 1;
        encParam.enableAdjustRes = true;
        mTRTCCloud.setVideoEncoderParam(encParam);
        mTRTCCloud.setVideoEncoderMirror(true);
        // initUserInfo must run here, before the params are built, because they read mSdkAppId,
        // mCurUserId and mCurUserSig.
        initUserInfo();
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(mSdkAppId, mCurUserId, mCurUserSig, mCurStrRoomID, sig, "");
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        params.streamId = mCurUserId;
        // Volume reports every 300 ms feed onUserVoiceVolume. Audio starts on the speaker until
        // setHandsFree changes it.
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        // The listener is attached before enterRoom so that onEnterRoom is received. Types 2 and 4
        // use the video call scene; all other types use the audio call scene.
        mTRTCCloud.setListener(mTRTCCloudListener);
        mTRTCCloud.enterRoom(params, (mCurCallType == 2 || mCurCallType == 4) ? TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL : TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
    }


    /**
     * Hold the twelve values given to setLocalVideoProcessListener in argument order: beauty1 for
     * color1 through beauty12 for the last argument.
     */
    int beauty1 = 0;
    int beauty2 = 0;
    int beauty3 = 0;
    int beauty4 = 0;
    int beauty5 = 0;
    int beauty6 = 0;
    int beauty7 = 0;
    int beauty8 = 0;
    int beauty9 = 0;
    int beauty10 = 0;
    int beauty11 = 0;
    int beauty12 = 0;

    /**
     * Only records the values; nothing is applied to the TRTC engine here.
     */
    @Override
    public void setLocalVideoProcessListener(int color1, int thin1, int thin2, int thin3, int thin4, int thin5, int color2, int mosaic_level, int eye_level,
                                             int chicumedium_index, int zhengxingface_index, int bianrabufile_index) {

        beauty1 = color1;
        beauty2 = thin1;
        beauty3 = thin2;
        beauty4 = thin3;
        beauty5 = thin4;
        beauty6 = thin5;
        beauty7 = color2;
        beauty8 = mosaic_level;
        beauty9 = eye_level;
        beauty10 = chicumedium_index;
        beauty11 = zhengxingface_index;
        beauty12 = bianrabufile_index;
    }


    @Override
    public void clearBeauty() {
        // Stops the helper and releases its resources only while it is running. Any exception is
        // printed and swallowed, so this never throws to the caller.
        try {
            if (beautyHelper.yingkeIsAlive()) {
                beautyHelper.yingkeHalt();
                beautyHelper.yingKeInterrupt();
                beautyHelper.recycleRes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void rejectBySpeedDating(String callId, int extraType) {
        // Extra type and call id are set first because the reject (action 3) reads both. Unlike
        // reject, this leaves the call state as it is.
        mExtraType = extraType;
        mCurCallID = callId;
        sendModel(mCurSponsorForMe, 3);
    }

    @Override
    public void reject() {
        sendModel(mCurSponsorForMe, 3);
        stopCall(5);
    }

    /**
     * 快速优配挂断
     *
     * @param callId
     * @param from
     * @param to
     * @param extraType
     * @param source
     */
    @Override
    public void hangupBySpeedDating(String callId, int from, int to, int extraType, String source) {
        LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 入口：" + callId + "_" + from + "_" + to);
        // Stores the elapsed seconds for sendGameResult and the extra type for later signalling.
        // When no call is live the invitation is rejected instead; otherwise a group or single
        // hang-up follows, with the fixed action "hangup".
        mDuration = from;
        mExtraType = extraType;
        if (!isOnCalling) {
            reject();
            return;
        }
        if (!TextUtils.isEmpty(mCurGroupId)) {
            groupHangup();
        } else {
            singleHangup("hangup", callId);
        }
    }

    /**
     * @param callId 本次通话的id
     * @param from   本次通话已经说了几秒
     * @param to     本次通话计划长度
     * @param source 挂断来源
     */
    @Override
    public void hangup(String callId, int from, int to, String source) {
        LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 入口：" + callId + "_" + from + "_" + to + "_source:" + source);
        // Routes the same way as hangupBySpeedDating, but passes source on as the action. A source
        // that contains the marker text therefore takes the path that sends the hangup signal at
        // once, and each branch is reported together with the source.
        mDuration = from;
        if (!isOnCalling) {
            reject();
            LogUtil.reportLog("TRTCCallingImpl", source + "_不是在通话中挂断直接拒绝");
            return;
        }
        if (!TextUtils.isEmpty(mCurGroupId)) {
            LogUtil.reportLog("TRTCCallingImpl", source + "_群组挂断");
            groupHangup();
        } else {
            LogUtil.reportLog("TRTCCallingImpl", source + "_单聊挂断");
            singleHangup(source, callId);
        }
    }

    /**
     * Looks for a remote user who is no longer merely invited, meaning they accepted or are the
     * sponsor. With remote users {a, b} and invited [a, b], nobody counts, so the invitation is
     * cancelled for all (action 2); with only [a] invited, b counts and no cancel is sent. The
     * room is left either way.
     */
    private void groupHangup() {
        boolean isOthersInRoom = false;
        Iterator<String> iterator = mCurRoomRemoteUserSet.iterator();
        while (iterator.hasNext()) {
            String remoteUser = iterator.next();
            if (!TextUtils.isEmpty(remoteUser) && !mCurInvitedList.contains(remoteUser)) {
                isOthersInRoom = true;
                break;
            }
        }
        if (!isOthersInRoom) {
            //如果群通话中只剩下自己了
            //业务对接：群组发起人取消音视频电话，调用该方法
            sendModel("", 2);
        }
        stopCall(6);
        exitRoom("groupHangup");
    }

    @Override
    public void resetExitFlag() {
        // Zeroing hangUpTime lets the next singleHangup pass its one-second guard at once.
        hangUpTime = 0;
        isExistByHeart = false;
    }

    /**
     * A second call within 1000 ms is dropped: after a hang-up at 20000 ms, one at 20600 returns
     * and one at 21000 goes ahead. Only the path with the marker text sends a hangup signal here;
     * otherwise the room is just left.
     */
    private void singleHangup(String currentAction, String userId) {
        LogUtil.d("TRTCCallingImpl", "当前正在挂断电话");
        //降低挂断频次，避免出现很多挂断信令连续出现
        if (System.currentTimeMillis() - hangUpTime < 1000) {
            LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 挂断触发频繁，返回不执行");
            return;
        }
        hangUpTime = System.currentTimeMillis();
        //业务对接：挂断1v1电话，调用该方法
        if (!TextUtils.isEmpty(currentAction) && currentAction.contains("【心跳通知结束通话】")) {
            isExistByHeart = true;
            exitRoomByHeart(currentAction, userId);
        } else {
            exitRoom(currentAction);
        }
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        if (view == null) {
            return;
        }
        // Gravity-sensor rotation is turned off before the preview starts, and the requested side
        // is recorded for switchCamera.
        mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        mIsUseFrontCamera = isFrontCamera;
        mTRTCCloud.startLocalPreview(isFrontCamera, view);
    }

    @Override
    public void closeCamera() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView view) {
        if (view == null) {
            return;
        }
        mTRTCCloud.startRemoteView(userId, view);
    }

    @Override
    public void stopRemoteView(String userId) {
        mTRTCCloud.stopRemoteView(userId);
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        // TRTC's switchCamera toggles between the two sides, so the call is skipped when the
        // requested side is already in use.
        if (mIsUseFrontCamera == isFrontCamera) {
            return;
        }
        mIsUseFrontCamera = isFrontCamera;
        mTRTCCloud.switchCamera();
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        if (isHandsFree) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }

    // 主叫方独有，未接通前取消呼叫
    @Override
    public void onCallingCancel(String userId) {
        //业务对接：取消1v1拨打电话，调该方法
        sendModel(userId, 2);
        // The caller entered the room while dialling in internalCall, so cancelling must also
        // leave it.
        exitRoom("onCallingCancel");
    }

    @Override
    public void onCallingCancelBySpeedDating(String userId, int extraType) {
        // The extra type is set before the cancel so that it travels in the signalling. The room
        // is not left here.
        mExtraType = extraType;
        sendModel(userId, 2);
    }

    @Override
    public void sendGift(String userId, String giftMsg) {
        // Action 8 is not a signalling action: sendModel serialises this model and sends it as a
        // one-to-one message through ImUtils.
        mGiftMsg = giftMsg;
        CallModel callModel = new CallModel();
        callModel.businessID = "chatGift";
        callModel.duration = 0;
        callModel.videoGift = giftMsg;
        callModel.callType = mCurCallType;
        callModel.action = 8;
        sendModel(userId, 8, callModel, "", 5);
    }

    @Override
    public void sendGameResult(String userId, int type) {
        // Sent straight through ImUtils rather than through sendModel, carrying the seconds
        // recorded by the last hangup call.
        CallModel callModel = new CallModel();
        callModel.businessID = "gameGifType";
        callModel.duration = mDuration;
        callModel.gameType = type;
        callModel.callType = mCurCallType;
        ImUtils.INSTANCE.sendC2CMsg2(new Gson().toJson(callModel), userId);
    }

    int beautyLevel = 9;
    int beautyWhite = 9;
    int beautyRuddy = 9;
    /**
     * Used by clearBeauty and read to fill reshape.
     */
    private BeautyHelper beautyHelper = new BeautyHelper();
    int texturewidth = 720;
    int textureheight = 1256;
    boolean onepd = true;
    /**
     * Depends on beautyHelper being set already. Field initialisers run in declaration order, so
     * this holds only while that field is declared above this one.
     */
    String[] reshape = beautyHelper.getReshape();

    @Override
    public void setisclosevideo(boolean iscloseVideo) {
        isclosevideo = iscloseVideo;
    }

    @Override
    public void setiscloseisvoice(boolean iscloseisvoice) {
        isvoice = iscloseisvoice;
    }


    /**
     * Shortcut for sends built from the template, with no reason text.
     */
    private String sendModel(String receiver, int action) {
        return sendModel(receiver, action, null, null, 6);
    }

    /**
     * Builds and sends one signalling action and returns the invite id, which only action 1 sets.
     * The actions are 1 invite, 2 cancel, 3 reject, 5 hangup, 6 line busy, 7 accept, 8 gift
     * message and 10 switch-to-audio refusal; any other action sends nothing. The from value
     * appears only in the log.
     */
    private String sendModel(String receiver, int action, CallModel model, String attachMessage, int from) {
        LogUtil.logLogic("TRTCCallingImpl", "通话时长转化 发送xxx：" + action + "_flag:" + from);
        // With no model, a clone of the template is used; otherwise a clone of the given model.
        // Either way the action is set on that clone.
        final CallModel callModel = model == null ? generateModel(action) : (CallModel) model.clone();
        callModel.action = action;
        String inviteId = null;
        boolean multi = !TextUtils.isEmpty(callModel.groupId);
        if (action == 5 && mEnterRoomTime != 0 && !multi) {
            // The cast applies to the millisecond difference before the division, so 95400 ms
            // gives 95 seconds. The start time is then cleared so the duration is counted once.
            int duration = (int) (System.currentTimeMillis() - mEnterRoomTime) / 1000;
            callModel.duration = duration;
            mEnterRoomTime = 0;
        }

        boolean isGroup = !TextUtils.isEmpty(callModel.groupId);
        // Group calls are addressed to the group id, single calls to the receiver.
        String userid = isGroup ? callModel.groupId : receiver;

        SignallingData signallingData = createSignallingData();
        signallingData.setCallType(callModel.callType);

        GsonBuilder builder = new GsonBuilder();

        SignallingData.DataInfo dataInfo;
        String json;
        switch (callModel.action) {
            case 1:
                //业务组需要将callType发送出去
                signallingData.setRoomId(0);
                signallingData.setRoomIdNew(mRoomId);
                signallingData.setDiscountType(Constants.discountType);
                signallingData.setStr_room_id(callModel.strroomId);
                dataInfo = new SignallingData.DataInfo();
                dataInfo.setStartCallTime(ServerTimeUtil.INSTANCE.now());//通话开始时间
                if (callModel.callType == 1) {
                    dataInfo.setCmd("audioCall");
                } else if (callModel.callType == 2 || callModel.callType == 4) {
                    dataInfo.setCmd("videoCall");
                } else {
                    // 未知通话类型不发起邀请
                    break;
                }
                dataInfo.setRoomID(0);

                signallingData.setData(dataInfo);
                // Fields whose names contain the call-end key are left out of this JSON.
                addFilterKey(builder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                if (isGroup) {
                    json = builder.create().toJson(signallingData);
                    // Group invitations time out after 30 seconds. On success, an av_call message
                    // with offline push info follows for every invitee.
                    inviteId = sendGroupInvite(userid, callModel.invitedList, json, 30, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess() {
                            callModel.callId = getCallId();
                            callModel.timeout = 30;
                            callModel.version = 4;
                            //此逻辑主要用于处理离线推送
                            sendOnlineMessageWithOfflinePushInfo(receiver, callModel);
                        }
                    });
                } else {
                    dataInfo.setUserIDs(callModel.invitedList);
                    dataInfo.setStr_room_id(callModel.strroomId);
                    signallingData.setExtraType(mExtraType);
                    // The timeout is 30 seconds only for extra type 0. Any other value, including
                    // the default 2, uses SpeedDatingHelper's time.
                    if (mExtraType == 0) {
                        callModel.timeout = 30;
                    } else {
                        callModel.timeout = SpeedDatingHelper.INSTANCE.getOutTime();
                    }
                    json = builder.create().toJson(signallingData);
                    callModel.callId = getCallId();
                    callModel.version = 4;
                    //此逻辑主要用于处理离线推送
                    inviteId = sendInvite(userid, json, createV2TIMOfflinePushInfo(callModel, receiver, CacheData.INSTANCE.getMNick()), callModel.timeout, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            // On failure the saved invite id is cleared, and the code and
                            // description are shown in a toast.
                            SpeedDatingHelper.INSTANCE.saveCallInviteId("");
                            ToastUtil.showToast(code + "_" + desc);
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态,发起通话失败,code:" + code + "  desc:" + desc);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            // Reads mCallInviteId, which is assigned from this send's return value
                            // once the call returns, and saves it with SpeedDatingHelper.
                            callModel.callId = mCallInviteId;
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态,发起通话成功,inviteId:" + callModel.callId);
                            SpeedDatingHelper.INSTANCE.saveCallInviteId(callModel.callId);
                            if (mExtraType == 0) {
                                callModel.timeout = 30;
                            } else {
                                callModel.timeout = SpeedDatingHelper.INSTANCE.getOutTime();
                            }
                            callModel.version = 4;


                        }
                    });
                }
                mCallInviteId = inviteId;
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 发起通话：" + inviteId);
                }
                break;
            case 2:
                addFilterKey(builder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                signallingData.setExtraType(mExtraType);
                String signallingDataStr = builder.create().toJson(signallingData);
                // The cancel uses the model's call id, which for sends built from the template is
                // the id internalCall stored.
                cancelInvite(callModel.callId, signallingDataStr, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 取消电话,onError：" + signallingDataStr);
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 取消电话,onError：" + code + "_" + desc);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 取消电话,onSuccess:" + signallingDataStr);
                        }
                    }
                });
                break;
            case 3:
                addFilterKey(builder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                // A reject always targets the current call id, whatever the model held.
                callModel.callId = getCallId();
                signallingData.setExtraType(mExtraType);
                json = builder.create().toJson(signallingData);
                rejectInvite(callModel.callId, json, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 拒绝（超时）电话,onError：" + code + "_" + desc);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 拒绝（超时）电话,onSuccess");
                        }
                    }
                });
                break;
            case 5:
                dataInfo = new SignallingData.DataInfo();

                // The call end field carries Constants.callLength, and no field is filtered out of
                // this JSON.
                signallingData.setCallEnd(Constants.callLength);//录制信息，通话时长

                dataInfo.setCmd("hangup");

                signallingData.setExtraType(mExtraType);
                signallingData.setData(dataInfo);
                json = builder.create().toJson(signallingData);
                if (isGroup) {
                    sendGroupInvite(userid, callModel.invitedList, json, 0, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 挂断电话,onError：" + code + "_" + desc);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 挂断电话,onSuccess");
                            }
                        }
                    });
                } else {
                    sendInvite(userid, json, null, 0, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 挂断电话,onError：" + code + "_" + desc);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 挂断电话,onSuccess");
                            }
                        }
                    });
                }
                break;
            case 10:
                addFilterKey(builder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                dataInfo = new SignallingData.DataInfo();
                // The refusal text from handleSwitchToAudio travels as the data message, which
                // getSwitchAudioRejectMessage reads on the receiving side.
                dataInfo.setCmd("switchToAudio");
                signallingData.setSwitchToAudioCall("switchToAudio");
                dataInfo.setMessage(attachMessage);
                signallingData.setData(dataInfo);
                json = builder.create().toJson(signallingData);
                rejectInvite(callModel.callId, json, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                break;
            case 6:
                addFilterKey(builder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                dataInfo = new SignallingData.DataInfo();
                // Busy is marked two ways, by the top-level line-busy key and by a "lineBusy" data
                // message, so isLineBusy detects it in both old and new formats. The JSON comes
                // from a plain Gson, so the builder's filter does not apply. The reject targets
                // the call id of the incoming model.
                signallingData.setLineBusy(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY);
                dataInfo.setMessage("lineBusy");
                signallingData.setData(dataInfo);
                signallingData.setExtraType(mExtraType);
                json = new Gson().toJson(signallingData);
                rejectInvite(callModel.callId, json, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                break;
            case 8:
                // Serialises the model passed in, not the clone; its action is 8 only because
                // sendGift already set it.
                String modelJson = new Gson().toJson(model);
                ImUtils.INSTANCE.sendC2CMsg3(modelJson, receiver);
                break;
            case 7:
                addFilterKey(builder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                signallingData.setExtraType(mExtraType);
                json = builder.create().toJson(signallingData);
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 接听电话信息：" + json);
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 接听电话信息callId：" + callModel.callId);
                }
                // The logged call id is the model's own; the accept itself uses the current call
                // id.
                callModel.callId = getCallId();
                acceptInvite(callModel.callId, json, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 接听电话失败,onError：" + code + "_" + desc);

                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 接听电话成功,onSuccess");
                        }
                    }
                });
                break;
            default:
                break;
        }
        // The template is replaced only by sends built from it, and never by cancel, reject or
        // hangup, so those keep the last invitation's values for later sends.
        if (callModel.action != 3
                && callModel.action != 5
                && callModel.action != 2
                && model == null)
            mLastCallModel = (CallModel) callModel.clone();
        return inviteId;
    }

    /**
     * Writes version 4, av_call and Android. The non-empty platform and business id make
     * isNewSignallingVersion true on the receiving side.
     */
    private SignallingData createSignallingData() {
        SignallingData signallingData = new SignallingData();
        signallingData.setVersion(4);
        signallingData.setBusinessID("av_call");
        signallingData.setPlatform("Android");
        return signallingData;
    }

    private void onSwitchToAudio(boolean success, String msg) {
        if (mTRTCInternalListenerManager != null) {
            mTRTCInternalListenerManager.onSwitchToAudio(success, msg);
        }
    }

    private CallModel generateModel(int action) {
        CallModel model = (CallModel) mLastCallModel.clone();
        model.action = action;
        return model;
    }

    @Override
    public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List inviteeList, String data) {
        // Parses the data, drops non-call signalling and invitations that name other users, then
        // hands on to processInvite. A null invitee list passes the membership check.
        initUserInfo();
        SignallingData signallingData = convert2CallingData(data);
        if (!isCallingData(signallingData)) {
            return;
        }

        if (!TextUtils.isEmpty(inviteID)) {
            //按房间号记录邀请id，邀请id为空时用于找回
            mInviteIdMap.put(signallingData.getRoomId(), inviteID);
        }

        if (inviteeList != null && !inviteeList.contains(mCurUserId)) {
            return;
        }
        // During a call the current call id stays, so an invitation answered with line busy does
        // not replace the call's id and last model.
        if (!isOnCalling) mCurCallID = inviteID;
        // An empty inviteID is replaced by the one stored for the same room id.
        processInvite(TextUtils.isEmpty(inviteID) ? (String) mInviteIdMap.get(signallingData.getRoomId()) : inviteID, inviter, groupID, inviteeList, signallingData);
    }

    /**
     * Gson reads JSON numbers into an untyped map as Double, so the room id is accepted only as a
     * Double and then truncated, with 1234.0 giving 1234. Missing keys or values of other types
     * leave DataInfo's defaults.
     */
    private SignallingData.DataInfo convert2DataInfo(Map dataInfoMap) {
        SignallingData.DataInfo dataInfo = new SignallingData.DataInfo();
        try {
            Object cmd;
            if (dataInfoMap.containsKey(CallModel.KEY_CMD)) {
                cmd = dataInfoMap.get(CallModel.KEY_CMD);
                if (cmd instanceof String) {
                    dataInfo.setCmd((String) cmd);
                }
            }

            Object userIDs;
            if (dataInfoMap.containsKey(CallModel.KEY_USERIDS)) {
                userIDs = dataInfoMap.get(CallModel.KEY_USERIDS);
                if (userIDs instanceof List) {
                    dataInfo.setUserIDs((List<String>) userIDs);
                }
            }

            Object roomID;
            if (dataInfoMap.containsKey(CallModel.KEY_ROOM_ID)) {
                roomID = dataInfoMap.get(CallModel.KEY_ROOM_ID);
                if (roomID instanceof Double) {
                    dataInfo.setRoomID(((Double) roomID).intValue());
                }
            }

            Object message;
            if (dataInfoMap.containsKey(CallModel.KEY_MESSAGE)) {
                message = dataInfoMap.get(CallModel.KEY_MESSAGE);
                if (message instanceof String) {
                    dataInfo.setMessage((String) message);
                }
            }
        } catch (JsonSyntaxException e) {
        }
        return dataInfo;
    }

    /**
     * Parses untyped JSON into SignallingData one key at a time. When Gson returns null, or the
     * text is malformed and JsonSyntaxException is caught, the result keeps its defaults; with no
     * platform or business id it counts as old format, and isCallingData accepts it.
     */
    private SignallingData convert2CallingData(String data) {
        SignallingData signallingData = new SignallingData();
        try {
            Map callingDataMap = new Gson().fromJson(data, Map.class);
            if (callingDataMap == null) {
                return signallingData;
            }
            Object value;

            if (callingDataMap.containsKey(CallModel.KEY_VERSION)) {
                value = callingDataMap.get(CallModel.KEY_VERSION);
                if (value instanceof Double) {
                    signallingData.setVersion(((Double) value).intValue());
                }
            }

            if (callingDataMap.containsKey(CallModel.KEY_PLATFORM)) {
                value = callingDataMap.get(CallModel.KEY_PLATFORM);
                if (value instanceof String) {
                    signallingData.setPlatform((String) value);
                }
            }

            if (callingDataMap.containsKey(CallModel.KEY_BUSINESS_ID)) {
                value = callingDataMap.get(CallModel.KEY_BUSINESS_ID);
                if (value instanceof String) {
                    signallingData.setBusinessID((String) value);
                }
            }

            if (callingDataMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE)) {
                value = callingDataMap.get(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE);
                if (value instanceof Double) {
                    signallingData.setCallType(((Double) value).intValue());
                }
            }

            if (callingDataMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_ROOM_ID)) {
                value = callingDataMap.get(CallModel.SIGNALING_EXTRA_KEY_ROOM_ID);
                if (value instanceof Double) {
                    signallingData.setRoomId(((Double) value).intValue());
                }
            }

            // The string room id uses the literal key str_room_id rather than a CallModel
            // constant.
            if (callingDataMap.containsKey("str_room_id")) {
                value = callingDataMap.get("str_room_id");
                if (value instanceof String) {
                    signallingData.setStr_room_id((String) value);
                }
            }

            if (callingDataMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY)) {
                value = callingDataMap.get(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY);
                if (value instanceof String) {
                    signallingData.setLineBusy((String) value);
                }
            }

            if (callingDataMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_CALL_END)) {
                value = callingDataMap.get(CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                if (value instanceof Double) {
                    signallingData.setCallEnd(((Double) value).intValue());
                }
            }

            if (callingDataMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_SWITCH_AUDIO_CALL)) {
                value = callingDataMap.get(CallModel.SIGNALING_EXTRA_KEY_SWITCH_AUDIO_CALL);
                if (value instanceof String) {
                    signallingData.setSwitchToAudioCall((String) value);
                }
            }

            if (callingDataMap.containsKey(CallModel.KEY_DATA)) {
                value = callingDataMap.get(CallModel.KEY_DATA);
                if (value != null && value instanceof Map) {
                    signallingData.setData(convert2DataInfo((Map) value));
                }
            }

        } catch (JsonSyntaxException e) {
        }
        return signallingData;
    }

    /**
     * Builds an incoming CallModel and routes it to hang-up, switch-to-audio or dialing.
     * New-format data needs its data block, and a one-to-one call takes the invitee list from that
     * block when present. The old format reads type and room from the top level, and any non-zero
     * call end means hang-up.
     */
    private void processInvite(String inviteID, String inviter, String groupID, List inviteeList, SignallingData signallingData) {
        CallModel callModel = new CallModel();
        callModel.callId = inviteID;
        callModel.groupId = groupID;
        callModel.action = 1;
        callModel.invitedList = inviteeList;
        callModel.strroomId = signallingData.getStr_room_id();
        if (isNewSignallingVersion(signallingData)) {
            if (signallingData.getData() == null) {
                return;
            }
            if (TextUtils.isEmpty(callModel.groupId)) {
                inviteeList = signallingData.getData().getUserIDs();
                if (inviteeList == null) {
                    inviteeList = callModel.invitedList;
                } else {
                    callModel.invitedList = inviteeList;
                }
            }
            callModel.roomId = signallingData.getData().getRoomID();
            // The command sets both the model's type and mCurCallType here, before the hang-up and
            // switch checks run.
            if ("audioCall".equals(signallingData.getData().getCmd())) {
                callModel.callType = 1;
                mCurCallType = 1;
            } else if ("videoCall".equals(signallingData.getData().getCmd())) {
                callModel.callType = 2;
                mCurCallType = 2;
            }
            if ("hangup".equals(signallingData.getData().getCmd())) {
                preExitRoom(null);
                return;
            }
            if ("switchToAudio".equals(signallingData.getData().getCmd())) {
                handleSwitchToAudio(callModel, inviter);
                return;
            }
            handleDialing(callModel, inviter);
            //只存储最新的CallModel
            if (mCurCallID.equals(callModel.callId)) {
                mLastCallModel = (CallModel) callModel.clone();
            }
        } else {
            callModel.callType = signallingData.getCallType();
            mCurCallType = callModel.callType;
            callModel.roomId = signallingData.getRoomId();
            if (signallingData.getCallEnd() != 0) {
                preExitRoom(null);
                return;
            }
            if (CallModel.SIGNALING_EXTRA_KEY_SWITCH_AUDIO_CALL.equals(signallingData.getSwitchToAudioCall())) {
                handleSwitchToAudio(callModel, inviter);
                return;
            }
            handleDialing(callModel, inviter);
            //只存储最新的CallModel
            if (mCurCallID.equals(callModel.callId)) {
                mLastCallModel = (CallModel) callModel.clone();
            }
        }
    }

    /**
     * Matches both busy markers that sendModel writes for action 6: the data message in the new
     * format and the top-level key in the old one.
     */
    private boolean isLineBusy(SignallingData signallingData) {
        if (isNewSignallingVersion(signallingData)) {
            if (signallingData.getData() == null) {
                return false;
            }
            return "lineBusy".equals(signallingData.getData().getMessage());
        }
        return CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY.equals(signallingData.getLineBusy());
    }

    private boolean isNewSignallingVersion(SignallingData signallingData) {
        // The new format means platform and business id are both present; createSignallingData
        // always sets both.
        return !TextUtils.isEmpty(signallingData.getPlatform()) && !TextUtils.isEmpty(signallingData.getBusinessID());
    }

    /**
     * The new format returns the data message, or "" when there is no data block. The old format
     * returns the switch field, or "" when it is empty.
     */
    private String getSwitchAudioRejectMessage(SignallingData signallingData) {
        if (isNewSignallingVersion(signallingData)) {
            if (signallingData.getData() == null) {
                return "";
            }
            return signallingData.getData().getMessage();
        }
        String message = signallingData.getSwitchToAudioCall();
        return !TextUtils.isEmpty(message) ? message : "";
    }

    /**
     * Old-format data is always accepted; new-format data only when its business id is av_call.
     */
    private boolean isCallingData(SignallingData signallingData) {
        String businessID = signallingData.getBusinessID();
        if (!isNewSignallingVersion(signallingData)) {
            if (!TextUtils.isEmpty(businessID)) {

            }
            return true;
        }
        if (!"av_call".equals(businessID)) {
            return false;
        }
        return true;
    }

    /**
     * In the old format any non-empty switch field counts; in the new format the data block must
     * carry the command switchToAudio.
     */
    private boolean isSwitchAudioData(SignallingData signallingData) {
        if (!isNewSignallingVersion(signallingData)) {
            return !TextUtils.isEmpty(signallingData.getSwitchToAudioCall());
        }
        if (signallingData.getData() == null) {
            return false;
        }
        return "switchToAudio".equals(signallingData.getData().getCmd());
    }

    @Override
    public void onInviteeAccepted(String inviteID, String invitee, String data) {

        initUserInfo();
        SignallingData signallingData = convert2CallingData(data);
        if (!isCallingData(signallingData)) {
            return;
        }

        // An accepted switch request moves this side to audio. Otherwise the invitee leaves the
        // invited list, which makes groupHangup count them as present.
        if (isSwitchAudioData(signallingData)) {
            realSwitchToAudioCall();
            return;
        }
        mCurInvitedList.remove(invitee);
    }

    @Override
    public void lineBusy(String inviteID,String data) {

    }

    @Override
    public void onInviteeRejected(String inviteID, String invitee, String data) {

        initUserInfo();
        SignallingData signallingData = convert2CallingData(data);
        if (!isCallingData(signallingData)) {
            return;
        }
        // A refused switch request only reports failure, with the reason text.
        if (isSwitchAudioData(signallingData)) {
            onSwitchToAudio(false, getSwitchAudioRejectMessage(signallingData));
            return;
        }
        // Only rejections of the current invitation end the call. The invitee is dropped, the
        // listener hears busy or reject according to isLineBusy, and the room is left.
        if (!TextUtils.isEmpty(mCurCallID) && mCurCallID.equals(inviteID)) {
            mCurInvitedList.remove(invitee);
            mCurRoomRemoteUserSet.remove(invitee);
            if (isLineBusy(signallingData)) {
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onLineBusy(invitee);
                }
            } else {
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onReject(invitee);
                }
            }
            preExitRoom("1");
            unregisterSensorEventListener();
        }
    }

    /**
     * Nulls mSensorManager after unregistering, so later calls do nothing.
     */
    private void unregisterSensorEventListener() {
        if (mSensorManager != null && mSensorEventListener != null) {
            Sensor proximitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.unregisterListener(mSensorEventListener, proximitySensor);
            mSensorManager = null;
        }
    }

    @Override
    public void onInvitationCancelled(String inviteID, String inviter, String data) {
        initUserInfo();
        if (!isCallingData(convert2CallingData(data))) {
            return;
        }

        // Only a cancellation of the current invitation leaves the room and tells the listener.
        if (inviteID.equals(mCurCallID)) {
            stopCall(8);
            exitRoom("onInvitationCancelled");
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onCallingCancel();
            }
        }
    }

    @Override
    public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
        initUserInfo();
        if (!inviteID.equals(mCurCallID)) {
            return;
        }
        // An empty sponsor marks the caller side, where each invitee who did not answer is
        // reported and dropped. On the callee side the timeout is reported only if this user was
        // among them. Both sides then leave the room.
        if (TextUtils.isEmpty(mCurSponsorForMe)) {
            for (String invitee : inviteeList) {
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onNoResp(invitee);
                }
                mCurInvitedList.remove(invitee);
                mCurRoomRemoteUserSet.remove(invitee);
            }
        } else {
            if (inviteeList.contains(mCurUserId)) {
                stopCall(9);
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onCallingTimeout();
                }
            }
            mCurInvitedList.removeAll(inviteeList);
            mCurRoomRemoteUserSet.removeAll(inviteeList);
        }
        preExitRoom("2");
        unregisterSensorEventListener();
    }

    public void stopCall(int id) {
    }

    @Override
    public void clearCallState() {
        // Resets every per-call field to its idle value and clears the mix config. mExtraType, the
        // cached nickname and avatar, mCallInviteId, hangUpTime and isExistByHeart are kept;
        // resetExitFlag handles the last two.
        isSetBeauty = false;
        isOnCalling = false;
        mIsInRoom = false;
        mEnterRoomTime = 0;
        mCurCallID = "";
        mCurRoomID = 0;
        mCurStrRoomID = "";
        mCurInvitedList.clear();
        mCurRoomRemoteUserSet.clear();
        mCurSponsorForMe = "";
        mLastCallModel = null;
        // A fresh template with version 4, the same as the constructor builds.
        mLastCallModel = new CallModel();
        mLastCallModel.version = 4;
        mCurGroupId = "";
        mCurCallType = 0;
        mUserType = 0;
        mTRTCCloud.setMixTranscodingConfig(null);
        unregisterSensorEventListener();
    }

    @Override
    public void prepareCallVideo() {
        // The extra type returns to its default of 2 before the rest of the call state is cleared.
        mExtraType = 2;
        clearCallState();
    }

    private boolean isUserModelBusy(int userType) {
        return userType != 0;
    }

    private static boolean isCollectionEmpty(Collection collection) {
        // Treats null and an empty collection alike.
        if (collection == null || collection.size() == 0) {
            return true;
        }
        return false;
    }

    private static int generateRoomID() {
        Random random = new Random();
        // nextInt gives 0..Integer.MAX_VALUE-1, so the id ranges from 1 to Integer.MAX_VALUE. It
        // is never 0, the value clearCallState uses for no room.
        int rand = random.nextInt(Integer.MAX_VALUE) + 1;
        return rand;
    }

    /**
     * Wraps the signalling invite with onlineUserOnly false. It returns the invite id at once and
     * forwards the outcome to callback, which may be null.
     */
    private String sendInvite(String invitee, String data, V2TIMOfflinePushInfo info, int timeout, final V2TIMCallback callback) {
        return V2TIMManager.getSignalingManager().invite(invitee, data, false, info, timeout, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }


            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * The group form invites the listed members of groupID, without offline push info.
     */
    private String sendGroupInvite(String groupID, List inviteeList, String data, int timeout, final V2TIMCallback callback) {
        return V2TIMManager.getSignalingManager().inviteInGroup(groupID, inviteeList, data, false, timeout, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Like the reject and cancel wrappers below, this tolerates a null callback and only forwards
     * the outcome.
     */
    private void acceptInvite(String inviteID, String data, final V2TIMCallback callback) {
        V2TIMManager.getSignalingManager().accept(inviteID, data, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private void rejectInvite(String inviteID, String data, final V2TIMCallback callback) {
        V2TIMManager.getSignalingManager().reject(inviteID, data, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private void cancelInvite(String inviteID, String data, final V2TIMCallback callback) {
        V2TIMManager.getSignalingManager().cancel(inviteID, data, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Each key adds a rule that skips any field whose name contains the key, not only an exact
     * match; shouldSkipClass never skips a class.
     */
    private void addFilterKey(GsonBuilder builder, String... keys) {
        for (String key : keys) {
            ExclusionStrategy strategy = new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getName().contains(key);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            };
            builder.setExclusionStrategies(strategy);
        }
    }

    /**
     * Packs the serialised model into a container whose JSON becomes the push extension, with the
     * nickname as title and a fixed description. The face url comes from mFaceUrl, which is set
     * only after a profile query.
     */
    private V2TIMOfflinePushInfo createV2TIMOfflinePushInfo(CallModel callModel, String userid, String nickname) {
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = new Gson().toJson(callModel);
        entity.sender = V2TIMManager.getInstance().getLoginUser();
        entity.action = 2;
        entity.sendTime = System.currentTimeMillis() / 1000;
        entity.nickname = nickname;
        entity.faceUrl = mFaceUrl;
        containerBean.entity = entity;
        List<String> userIDList = new ArrayList<>();
        userIDList.add(userid);
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setExt(new Gson().toJson(containerBean).getBytes());
        info.setAndroidOPPOChannelID("tuikit");
        info.setDesc("您有一个通话请求");
        info.setTitle(nickname);
        return info;
    }
}
