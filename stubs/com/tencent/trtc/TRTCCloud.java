/*
 * Stand-in for the Tencent TRTC SDK's TRTCCloud, the video-call cloud and camera. The real SDK
 * needs native code that a JVM cannot load. This one keeps the room state in memory (the room
 * entered and its params, local preview and audio on or off, remote views, mix config, audio
 * route), readable through plain getters, and answers through TRTCCloudListener as the cloud
 * would: every event is posted to the main looper, never delivered inside the call that caused
 * it.
 *
 * The other party of a call is another phone. Its joining, leaving and camera changes reach this
 * process through the static entry points remoteEnter, remoteLeave and remoteVideoAvailable, as
 * the cloud would deliver them. A remote user who is already in the room when the local user
 * enters is reported after onEnterRoom, as the cloud does.
 *
 * Not done here: no picture is drawn, no audio is played, and no volume or network-quality
 * reports are sent (enableAudioVolumeEvaluation only records the interval).
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCCloud {

    /** onEnterRoom's result when the room params are unusable (no user id or no room id). */
    public static final int ENTER_ROOM_FAILED = -1;

    /** onExitRoom's reason and onRemoteUserLeaveRoom's reason: the user left on purpose. */
    public static final int REASON_LEFT = 0;

    private static TRTCCloud sInstance;

    /** Remote users present in each room (by string room id), as the cloud sees them. */
    private static final Map<String, LinkedHashSet<String>> sRemoteUsersByRoom = new HashMap<>();

    private final TXBeautyManager beautyManager = new TXBeautyManager();

    private TRTCCloudListener listener;
    private boolean inRoom;
    private TRTCCloudDef.TRTCParams roomParams;
    private int appScene = -1;
    private boolean localPreviewStarted;
    private boolean frontCamera = true;
    private TXCloudVideoView localPreviewView;
    private boolean localAudioStarted;
    private final LinkedHashMap<String, TXCloudVideoView> remoteViews = new LinkedHashMap<>();
    private final LinkedHashSet<String> remoteUsersInRoom = new LinkedHashSet<>();
    private TRTCCloudDef.TRTCTranscodingConfig mixTranscodingConfig;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private int gSensorMode = -1;
    private TRTCCloudDef.TRTCVideoEncParam videoEncoderParam;
    private boolean videoEncoderMirror;
    private int audioVolumeEvaluationInterval;
    private int enterRoomCount;
    private int exitRoomCount;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    // ---------------------------------------------------------------------------------------
    // The SDK methods the app calls
    // ---------------------------------------------------------------------------------------

    public synchronized void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Enters the room named by params.strRoomId. onEnterRoom follows with the time taken (0 or
     * more), then one onRemoteUserEnterRoom / onUserVideoAvailable / onUserAudioAvailable for each
     * remote user already there. Entering while in a room replaces the old room without an
     * onExitRoom. Params without a user id or a room id fail with onError and
     * onEnterRoom(ENTER_ROOM_FAILED).
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        final List<String> alreadyThere;
        synchronized (this) {
            enterRoomCount++;
            if (params == null || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.strRoomId)) {
                post(l -> l.onError(ENTER_ROOM_FAILED, "enterRoom: user id or room id is empty", null));
                post(l -> l.onEnterRoom(ENTER_ROOM_FAILED));
                return;
            }
            inRoom = true;
            roomParams = params;
            appScene = scene;
            remoteUsersInRoom.clear();
            synchronized (TRTCCloud.class) {
                LinkedHashSet<String> present = sRemoteUsersByRoom.get(params.strRoomId);
                alreadyThere = present == null ? new ArrayList<>() : new ArrayList<>(present);
            }
            remoteUsersInRoom.addAll(alreadyThere);
        }
        post(l -> l.onEnterRoom(Math.max(0L, SystemClock.elapsedRealtime() - start)));
        for (String userId : alreadyThere) {
            postRemoteEnter(userId);
        }
    }

    /**
     * Leaves the room: local preview and audio stop, remote views are dropped, and onExitRoom(0)
     * follows. When not in a room nothing happens and no event follows.
     */
    public void exitRoom() {
        synchronized (this) {
            exitRoomCount++;
            if (!inRoom) {
                return;
            }
            inRoom = false;
            localPreviewStarted = false;
            localPreviewView = null;
            localAudioStarted = false;
            remoteViews.clear();
            remoteUsersInRoom.clear();
        }
        post(l -> l.onExitRoom(REASON_LEFT));
    }

    public synchronized void startLocalAudio() {
        localAudioStarted = true;
    }

    public synchronized void stopLocalAudio() {
        localAudioStarted = false;
    }

    public synchronized void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localPreviewView = view;
        this.localPreviewStarted = true;
    }

    public synchronized void stopLocalPreview() {
        localPreviewStarted = false;
        localPreviewView = null;
    }

    public synchronized void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public synchronized void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    /** Switches between the front and the back camera. */
    public synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    public synchronized void setGSensorMode(int mode) {
        gSensorMode = mode;
    }

    public synchronized void setAudioRoute(int route) {
        audioRoute = route;
    }

    /** Records the interval only: the stand-in sends no volume reports. */
    public synchronized void enableAudioVolumeEvaluation(int intervalMs) {
        audioVolumeEvaluationInterval = intervalMs;
    }

    public synchronized void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        videoEncoderParam = param;
    }

    public synchronized void setVideoEncoderMirror(boolean mirror) {
        videoEncoderMirror = mirror;
    }

    /** Sets the mixed-stream layout; null stops mixing. */
    public synchronized void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        mixTranscodingConfig = config;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    // ---------------------------------------------------------------------------------------
    // The other party, as the cloud delivers it
    // ---------------------------------------------------------------------------------------

    /**
     * The remote user userId enters the room roomId (a string room id). If the local user is in
     * that room, onRemoteUserEnterRoom, onUserVideoAvailable(true) and onUserAudioAvailable(true)
     * follow on the main looper; otherwise they follow when the local user enters it.
     */
    public static void remoteEnter(String roomId, String userId) {
        synchronized (TRTCCloud.class) {
            LinkedHashSet<String> present = sRemoteUsersByRoom.get(roomId);
            if (present == null) {
                present = new LinkedHashSet<>();
                sRemoteUsersByRoom.put(roomId, present);
            }
            if (!present.add(userId)) {
                return;
            }
        }
        TRTCCloud cloud = currentInstance();
        if (cloud == null) {
            return;
        }
        boolean deliver;
        synchronized (cloud) {
            deliver = cloud.isInRoomLocked(roomId) && cloud.remoteUsersInRoom.add(userId);
        }
        if (deliver) {
            cloud.postRemoteEnter(userId);
        }
    }

    /**
     * The remote user userId leaves the room roomId. If the local user is in that room,
     * onRemoteUserLeaveRoom(userId, 0) follows on the main looper.
     */
    public static void remoteLeave(String roomId, String userId) {
        synchronized (TRTCCloud.class) {
            LinkedHashSet<String> present = sRemoteUsersByRoom.get(roomId);
            if (present == null || !present.remove(userId)) {
                return;
            }
            if (present.isEmpty()) {
                sRemoteUsersByRoom.remove(roomId);
            }
        }
        TRTCCloud cloud = currentInstance();
        if (cloud == null) {
            return;
        }
        boolean deliver;
        synchronized (cloud) {
            deliver = cloud.isInRoomLocked(roomId) && cloud.remoteUsersInRoom.remove(userId);
            if (deliver) {
                cloud.remoteViews.remove(userId);
            }
        }
        if (deliver) {
            cloud.post(l -> l.onRemoteUserLeaveRoom(userId, REASON_LEFT));
        }
    }

    /**
     * The remote user userId, who is in the room roomId, turns the camera on or off. If the local
     * user is in that room, onUserVideoAvailable(userId, available) follows on the main looper.
     */
    public static void remoteVideoAvailable(String roomId, String userId, boolean available) {
        TRTCCloud cloud = currentInstance();
        if (cloud == null) {
            return;
        }
        boolean deliver;
        synchronized (cloud) {
            deliver = cloud.isInRoomLocked(roomId) && cloud.remoteUsersInRoom.contains(userId);
        }
        if (deliver) {
            cloud.post(l -> l.onUserVideoAvailable(userId, available));
        }
    }

    /**
     * For tests: forgets the room state, the recorded settings and which remote users are in
     * which room. The shared instance itself and its listener are kept, because the app holds on
     * to them.
     */
    public static void reset() {
        synchronized (TRTCCloud.class) {
            sRemoteUsersByRoom.clear();
        }
        TRTCCloud cloud = currentInstance();
        if (cloud == null) {
            return;
        }
        synchronized (cloud) {
            cloud.inRoom = false;
            cloud.roomParams = null;
            cloud.appScene = -1;
            cloud.localPreviewStarted = false;
            cloud.frontCamera = true;
            cloud.localPreviewView = null;
            cloud.localAudioStarted = false;
            cloud.remoteViews.clear();
            cloud.remoteUsersInRoom.clear();
            cloud.mixTranscodingConfig = null;
            cloud.audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
            cloud.gSensorMode = -1;
            cloud.videoEncoderParam = null;
            cloud.videoEncoderMirror = false;
            cloud.audioVolumeEvaluationInterval = 0;
            cloud.enterRoomCount = 0;
            cloud.exitRoomCount = 0;
            cloud.beautyManager.setWhitenessLevel(0f);
            cloud.beautyManager.setBeautyLevel(0f);
            cloud.beautyManager.setRuddyLevel(0f);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Getters for tests
    // ---------------------------------------------------------------------------------------

    public synchronized TRTCCloudListener getListener() {
        return listener;
    }

    public synchronized boolean isInRoom() {
        return inRoom;
    }

    /** The params of the room entered last (kept after exitRoom), or null. */
    public synchronized TRTCCloudDef.TRTCParams getRoomParams() {
        return roomParams;
    }

    /** The scene of the room entered last, or -1. */
    public synchronized int getAppScene() {
        return appScene;
    }

    public synchronized boolean isLocalPreviewStarted() {
        return localPreviewStarted;
    }

    public synchronized boolean isFrontCamera() {
        return frontCamera;
    }

    public synchronized TXCloudVideoView getLocalPreviewView() {
        return localPreviewView;
    }

    public synchronized boolean isLocalAudioStarted() {
        return localAudioStarted;
    }

    /** The remote views being shown, by user id (a copy). */
    public synchronized Map<String, TXCloudVideoView> getRemoteViews() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(remoteViews));
    }

    /** The remote users in the local user's current room (a copy). */
    public synchronized Set<String> getRemoteUsersInRoom() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(remoteUsersInRoom));
    }

    public synchronized TRTCCloudDef.TRTCTranscodingConfig getMixTranscodingConfig() {
        return mixTranscodingConfig;
    }

    public synchronized int getAudioRoute() {
        return audioRoute;
    }

    /** The last gravity-sensor mode set, or -1 if none was. */
    public synchronized int getGSensorMode() {
        return gSensorMode;
    }

    public synchronized TRTCCloudDef.TRTCVideoEncParam getVideoEncoderParam() {
        return videoEncoderParam;
    }

    public synchronized boolean isVideoEncoderMirror() {
        return videoEncoderMirror;
    }

    public synchronized int getAudioVolumeEvaluationInterval() {
        return audioVolumeEvaluationInterval;
    }

    public synchronized int getEnterRoomCount() {
        return enterRoomCount;
    }

    /** How many times exitRoom was called, in a room or not. */
    public synchronized int getExitRoomCount() {
        return exitRoomCount;
    }

    // ---------------------------------------------------------------------------------------
    // Inside
    // ---------------------------------------------------------------------------------------

    private static synchronized TRTCCloud currentInstance() {
        return sInstance;
    }

    private boolean isInRoomLocked(String roomId) {
        return inRoom && roomParams != null && TextUtils.equals(roomParams.strRoomId, roomId);
    }

    private void postRemoteEnter(String userId) {
        post(l -> l.onRemoteUserEnterRoom(userId));
        post(l -> l.onUserVideoAvailable(userId, true));
        post(l -> l.onUserAudioAvailable(userId, true));
    }

    private interface Event {
        void deliver(TRTCCloudListener listener);
    }

    /** Delivers the event on the main looper to the listener set at that time. */
    private void post(Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TRTCCloudListener l;
            synchronized (TRTCCloud.this) {
                l = listener;
            }
            if (l != null) {
                event.deliver(l);
            }
        });
    }
}
