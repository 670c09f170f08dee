/*
 * Declares the call-engine surface the app codes against: placing, accepting, rejecting and
 * hanging up calls, a parallel set of speed-dating variants that carry an extraType, local camera
 * and remote video binding, beauty levels, and entry points for invitation signalling events.
 * Every method is abstract, so the behaviour lives in the subclass, and the only state here is
 * isSetBeauty.
 */
package zyxd.fish.live.ui.video;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * The call engine as the app sees it (App.sCall()). TRTCCallingImpl is the one implementation.
 * The screens that show a call hear its events through TRTCInternalListenerManager.addDelegate.
 */
public abstract class TRTCCalling {

    /** Whether the beauty filter is set up for the current call; cleared with the call state. */
    public boolean isSetBeauty = false;

    public abstract void destroy();

    /**
     * This is the caller side, and userIdList names those invited; accept below is the callee side
     * and takes a callId instead.
     */
    public abstract void call(List<String> userIdList, int type, String strRoomID, String sig, int sex, int extraType, String roomID);

    public abstract void exitRoom2(String userId);

    public abstract void accept(String callId, String sig, String roomID, Context activity, int sex, int extraType);

    /**
     * All twelve levels are passed in one call, so changing one setting means passing the other
     * eleven again.
     */
    public abstract void setLocalVideoProcessListener(int color1, int thin1, int thin2, int thin3, int thin4, int thin5, int color2, int mosaic_level, int eye_level,
                                                      int chicumedium_index, int zhengxingface_index, int bianrabufile_index);

    public abstract void clearBeauty();

    public abstract void rejectBySpeedDating(String callId, int extraType);

    public abstract void reject();

    public abstract void hangupBySpeedDating(String callId, int from, int to, int extraType, String source);

    public abstract void hangup(String callId, int from, int to, String source);

    public abstract void resetExitFlag();

    /**
     * The local preview renders into the given view. startRemoteView likewise binds one user's
     * stream to a view, while stopRemoteView needs only the userId.
     */
    public abstract void openCamera(boolean isFrontCamera, TXCloudVideoView view);

    public abstract void closeCamera();

    public abstract void startRemoteView(String userId, TXCloudVideoView view);

    public abstract void stopRemoteView(String userId);

    public abstract void switchCamera(boolean isFrontCamera);

    public abstract void setHandsFree(boolean isHandsFree);

    public abstract void onCallingCancel(String userId);

    public abstract void onCallingCancelBySpeedDating(String userId, int extraType);

    public abstract void sendGift(String userId, String giftMsg);

    public abstract void sendGameResult(String userId, int type);

    public abstract void setisclosevideo(boolean iscloseVideo);

    public abstract void setiscloseisvoice(boolean iscloseisvoice);

    /**
     * These are inbound invitation events, each keyed by inviteID; all except the timeout also
     * carry a data string.
     */
    public abstract void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data);

    public abstract void onInviteeAccepted(String inviteID, String invitee, String data);

    public abstract void lineBusy(String inviteID, String data);

    public abstract void onInviteeRejected(String inviteID, String invitee, String data);

    public abstract void onInvitationCancelled(String inviteID, String inviter, String data);

    public abstract void onInvitationTimeout(String inviteID, List<String> inviteeList);

    public abstract void clearCallState();

    public abstract void prepareCallVideo();
}
