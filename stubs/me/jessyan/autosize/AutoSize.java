/*
 * Stand-in for AndroidAutoSize's AutoSize. initCompatMultiProcess sets the library up for an app
 * that runs in several processes; the stand-in adapts no screen sizes, so it only remembers that
 * it was set up and for which application.
 */
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {

    private static volatile Context appContext;

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** Whether initCompatMultiProcess was called. */
    public static boolean isInitialized() {
        return appContext != null;
    }
}
