package com.callenia.baselibrary.utils;

/** Build-time switches. */
public class ConfigValue {
    /** Debug logging (off in release). */
    public static boolean isOpenLog = false;

    public static boolean openLog() {
        return isOpenLog;
    }
}
