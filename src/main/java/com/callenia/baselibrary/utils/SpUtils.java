/*
 * Reads and writes typed values in the private "app_config" preferences file; sp opens any named
 * file and also serves SpUtils2's file.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** App settings in SharedPreferences. */
public class SpUtils {
    private static final String NAME = "app_config";

    /**
     * Gets the application from ZyBaseAgent, which falls back to the process's application when
     * none is cached yet.
     */
    static SharedPreferences sp(String name) {
        return ZyBaseAgent.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        sp(NAME).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp(NAME).getBoolean(key, def);
    }

    /**
     * apply saves on a background thread; a getLong right after still sees the new value.
     */
    public static void putLong(String key, long value) {
        sp(NAME).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sp(NAME).getLong(key, def);
    }

    public static void putString(String key, String value) {
        sp(NAME).edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp(NAME).getString(key, def);
    }
}
