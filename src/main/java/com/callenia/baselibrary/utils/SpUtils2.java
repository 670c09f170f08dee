package com.callenia.baselibrary.utils;

/** Call and time values in their own SharedPreferences file (keys in {@link SpKey}). */
public class SpUtils2 {
    private static final String NAME = "app_config2";

    public static void putLong(String key, long value) {
        SpUtils.sp(NAME).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return SpUtils.sp(NAME).getLong(key, def);
    }
}
