package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application, the open activities (newest last), the current call page and the web
 * pages' shared JS object.
 */
public class ZyBaseAgent {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** The JS object every web page exposes to its scripts (set by the app at start). */
    public static Object appCommonJSFace;

    /** Simple names of the pages that host a call. */
    private static final String[] VIDEO_PAGES = {"CallActivity", "AnswerActivity"};

    private static Application application;
    private static final List<Activity> activities = new ArrayList<>();
    private static Activity videoPage;

    public interface ActivityCallback {
        void onActivity(FragmentActivity activity);
    }

    public static void cacheApplication(Application app) {
        if (application == app) return;
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.remove(activity);
                activities.add(activity);
                for (String name : VIDEO_PAGES) {
                    if (name.equals(activity.getClass().getSimpleName())) videoPage = activity;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                if (videoPage == activity) videoPage = null;
            }
        });
    }

    /** The application; before {@link #cacheApplication} the running process's one. */
    public static Application getApplication() {
        if (application == null) {
            try {
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return application;
    }

    public static void setAppCommonJSFace(Object face) {
        appCommonJSFace = face;
    }

    /** The activity on top, or null when there is none. */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The top activity when it is a FragmentActivity. */
    public static FragmentActivity getActivity() {
        Activity top = getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    /** Runs {@code callback} with the top activity, when there is one. */
    public static void getActivity(ActivityCallback callback) {
        FragmentActivity activity = getActivity();
        if (activity != null) callback.onActivity(activity);
    }

    /** The open call page (CallActivity or AnswerActivity), or null. */
    public static Activity getVideoPage() {
        return videoPage;
    }

    public static void clearVideoPage() {
        videoPage = null;
    }
}
