package com.callenia.baselibrary.utils;

import android.util.Log;

/** App log: debug lines only while {@link ConfigValue#isOpenLog}; report lines always. */
public class LogUtil {

    public static void d(String tag, String msg) {
        if (ConfigValue.isOpenLog) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        d(tag, msg);
    }

    /** Business-logic trail, kept in release builds too. */
    public static void logLogic(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** A line meant for the remote log report. */
    public static void reportLog(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Report line of a call: who, with whom, how long, what happened. */
    public static void reportCallVideo(String tag, int type, String nick, long userId, long seconds, String msg) {
        reportLog(tag, "call type=" + type + " user=" + userId + "(" + nick + ") seconds=" + seconds + " " + msg);
    }
}
