package com.callenia.baselibrary.utils;

/** Compares dotted version names such as "2.9.51". */
public class VersionUtil {

    /** True when {@code version} is {@code min} or later; parts are compared as numbers. */
    public static boolean isEqualOrHigh(String version, String min) {
        String[] a = version.trim().split("\\.");
        String[] b = min.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? AppUtils.toInt(a[i]) : 0;
            int y = i < b.length ? AppUtils.toInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return true;
    }
}
