package com.callenia.baselibrary.utils;

/** Keys of {@link SpUtils2}. */
public class SpKey {
    /** Start timestamp of the current call, as the answering side reported it. */
    public static final String KEY_START_VIDEO_TIME = "key_start_video_time";
    /** Server time minus local time, in ms. */
    public static final String KEY_SERVER_TIME_INTERVAL = "key_server_time_interval";
}
