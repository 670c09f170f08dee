/*
 * Fans out each call-engine event to every registered TRTCCallingDelegate, in registration order.
 * The list is static while the forwarding methods are instance methods, so every manager instance
 * reaches the same delegates; screens join and leave through addDelegate and removeDelegate.
 */
package zyxd.fish.live.ui.video;

import com.tencent.trtc.TRTCCloudDef;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the call engine's events to the registered delegates (the screens showing the call).
 * The delegates are kept for the whole process, so a screen registers without holding the engine
 * and must remove itself when it closes.
 */
public class TRTCInternalListenerManager {

    /**
     * Copy-on-write: each for loop walks a snapshot. A delegate that removes itself or adds
     * another inside a callback causes no ConcurrentModificationException, and a delegate removed
     * mid-dispatch still gets that one event.
     */
    private static final List<TRTCCallingDelegate> sDelegates = new CopyOnWriteArrayList<>();

    public static void addDelegate(TRTCCallingDelegate delegate) {
        // Null is ignored, and an equal delegate already present is not added again, so a screen
        // registered twice is still called once per event.
        if (delegate != null && !sDelegates.contains(delegate)) {
            sDelegates.add(delegate);
        }
    }

    public static void removeDelegate(TRTCCallingDelegate delegate) {
        // Removing a delegate that was never added does nothing.
        sDelegates.remove(delegate);
    }

    public void onError(int errCode, String errMsg) {
        // As in every forwarder below, an exception thrown by one delegate leaves the loop, so
        // later delegates miss that event.
        for (TRTCCallingDelegate d : sDelegates) d.onError(errCode, errMsg);
    }

    public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
        // The same userIdList object is passed to each delegate in turn, so a delegate that
        // changes it changes what the next one sees.
        for (TRTCCallingDelegate d : sDelegates) d.onInvited(sponsor, userIdList, isFromGroup, callType);
    }

    public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        for (TRTCCallingDelegate d : sDelegates) d.onGroupCallInviteeListUpdate(userIdList);
    }

    public void onUserEnter(String userId) {
        for (TRTCCallingDelegate d : sDelegates) d.onUserEnter(userId);
    }

    public void onUserLeave(String userId) {
        for (TRTCCallingDelegate d : sDelegates) d.onUserLeave(userId);
    }

    public void onReject(String userId) {
        for (TRTCCallingDelegate d : sDelegates) d.onReject(userId);
    }

    public void onNoResp(String userId) {
        for (TRTCCallingDelegate d : sDelegates) d.onNoResp(userId);
    }

    public void onLineBusy(String userId) {
        for (TRTCCallingDelegate d : sDelegates) d.onLineBusy(userId);
    }

    public void onCallingCancel() {
        for (TRTCCallingDelegate d : sDelegates) d.onCallingCancel();
    }

    public void onCallingTimeout() {
        for (TRTCCallingDelegate d : sDelegates) d.onCallingTimeout();
    }

    public void onCallEnd() {
        for (TRTCCallingDelegate d : sDelegates) d.onCallEnd();
    }

    public void onSwitchToAudio(boolean success, String message) {
        for (TRTCCallingDelegate d : sDelegates) d.onSwitchToAudio(success, message);
    }

    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        for (TRTCCallingDelegate d : sDelegates) d.onUserVideoAvailable(userId, isVideoAvailable);
    }

    public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
        for (TRTCCallingDelegate d : sDelegates) d.onUserAudioAvailable(userId, isAudioAvailable);
    }

    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        for (TRTCCallingDelegate d : sDelegates) d.onUserVoiceVolume(volumeMap);
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, List<TRTCCloudDef.TRTCQuality> remoteQuality) {
        for (TRTCCallingDelegate d : sDelegates) d.onNetworkQuality(localQuality, remoteQuality);
    }
}
