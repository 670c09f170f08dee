package zyxd.fish.live.ui.video;

import com.tencent.trtc.TRTCCloudDef;

import java.util.List;
import java.util.Map;

/**
 * What the call engine tells a screen that shows the call. Register with
 * TRTCInternalListenerManager.addDelegate; every method is optional.
 */
public interface TRTCCallingDelegate {

    default void onError(int errCode, String errMsg) {
    }

    /** Invited to a call by sponsor; userIdList holds the other invitees. */
    default void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
    }

    default void onGroupCallInviteeListUpdate(List<String> userIdList) {
    }

    default void onUserEnter(String userId) {
    }

    default void onUserLeave(String userId) {
    }

    default void onReject(String userId) {
    }

    default void onNoResp(String userId) {
    }

    default void onLineBusy(String userId) {
    }

    /** The caller cancelled before this side answered. */
    default void onCallingCancel() {
    }

    /** This side did not answer in time. */
    default void onCallingTimeout() {
    }

    default void onCallEnd() {
    }

    default void onSwitchToAudio(boolean success, String message) {
    }

    default void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
    }

    default void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
    }

    default void onUserVoiceVolume(Map<String, Integer> volumeMap) {
    }

    default void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, List<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }
}
