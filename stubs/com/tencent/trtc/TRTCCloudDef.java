/*
 * Stand-in for the Tencent TRTC SDK's TRTCCloudDef: the constants and parameter classes that
 * the app passes to TRTCCloud. Only the members the app's code uses are here. The real SDK needs
 * native code that a JVM cannot load, so the project compiles and tests against this plain Java
 * version instead.
 */
package com.tencent.trtc;

import java.util.ArrayList;

public class TRTCCloudDef {

    /** Role of a user who publishes audio and video in the room. */
    public static final int TRTCRoleAnchor = 20;

    /** Audio routes for TRTCCloud.setAudioRoute. */
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    /** Scenes for TRTCCloud.enterRoom. */
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;

    /** Gravity-sensor mode for TRTCCloud.setGSensorMode: the picture does not follow the phone. */
    public static final int TRTC_GSENSOR_MODE_DISABLE = 0;

    /** What identifies the user and the room when entering a room. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public String strRoomId;
        public String privateMapKey;
        public String businessInfo;
        public int role;
        public String streamId;

        public TRTCParams() {
        }

        public TRTCParams(int sdkAppId, String userId, String userSig, String strRoomId,
                          String privateMapKey, String businessInfo) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.strRoomId = strRoomId;
            this.privateMapKey = privateMapKey;
            this.businessInfo = businessInfo;
        }
    }

    /** Encoder settings for the local camera stream. */
    public static class TRTCVideoEncParam {
        public int videoFps;
        public int videoBitrate;
        public int videoResolutionMode;
        public boolean enableAdjustRes;
    }

    /** Settings of the mixed (transcoded) stream built from several users' streams. */
    public static class TRTCTranscodingConfig {
        public int videoWidth;
        public int videoHeight;
        public int videoBitrate;
        public int videoFramerate;
        public int videoGOP;
        public int audioSampleRate;
        public int audioBitrate;
        public int audioChannels;
        public int mode;
        public int appId;
        public int bizId;
        public String streamId;
        public ArrayList<TRTCMixUser> mixUsers;
    }

    /** Where one user's picture goes on the mixed canvas. */
    public static class TRTCMixUser {
        public String userId;
        public String roomId;
        public int zOrder;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    /** One user's volume in a volume report; a null userId stands for the local user. */
    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    /** Network quality of one user; the app only passes it on. */
    public static class TRTCQuality {
    }
}
