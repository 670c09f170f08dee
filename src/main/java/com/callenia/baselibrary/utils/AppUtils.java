package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

/** Small helpers shared by every module. */
public class AppUtils {
    private static final String MONEY_KEY = "my_money";
    private static final String TEXT_PRICE_KEY = "text_price";

    private static long lastViewTime;
    private static long lastViewTime11;

    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String longToStr(long l) {
        return String.valueOf(l);
    }

    public static String getUserIdStr() {
        return String.valueOf(CacheData.INSTANCE.getMUserId());
    }

    /** The signed-in user's sex: 0 female, 1 male. */
    public static int getMyGender() {
        return CacheData.INSTANCE.getMSex();
    }

    /** The other party's sex as text ("男"/"女"): the opposite of the user's own. */
    public static String getFriendSex() {
        return getMyGender() == 0 ? "男" : "女";
    }

    /** Simple class name of the page, "" for none. */
    public static String getPageName(Activity activity) {
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /** True when there is no page or it is finishing or gone. */
    public static boolean isPageFinish(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Click throttle: true (and restarts the wait) only when {@code ms} have passed since the last true. */
    public static boolean updateViewTime(int ms) {
        long now = System.currentTimeMillis();
        if (now - lastViewTime < ms) return false;
        lastViewTime = now;
        return true;
    }

    /** {@link #updateViewTime} with its own clock, for the float-window button. */
    public static boolean updateViewTime11(int ms) {
        long now = System.currentTimeMillis();
        if (now - lastViewTime11 < ms) return false;
        lastViewTime11 = now;
        return true;
    }

    /** Makes the view unclickable for {@code ms}. */
    public static void setViewClickableTime(View view, int ms) {
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), ms);
    }

    public static int getSmallVideoWidth(Context context) {
        return dip2px(100f);
    }

    public static int getSmallVideoHeight(Context context) {
        return dip2px(207f);
    }

    /** Analytics event (written to the report log). */
    public static void trackEvent(Context context, String event) {
        LogUtil.reportLog("track", event);
    }

    /** The last hang-up's info; nothing in this build reads it. */
    public static void updateHangUpInfo(Object info) {
    }

    /** The user's cached coin balance. */
    public static long getMyMoney(Context context) {
        return SpUtils.getLong(MONEY_KEY, 0L);
    }

    public static void cacheMyMoney(Context context, long money) {
        SpUtils.putLong(MONEY_KEY, money);
    }

    /** Coins one text message costs. */
    public static long getTextPri(Context context) {
        return SpUtils.getLong(TEXT_PRICE_KEY, 0L);
    }

    /** The string value of {@code key} in a JSON object text, "" when absent or not JSON. */
    public static String getJsonValue(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getString(int resId) {
        return ZyBaseAgent.getApplication().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(ZyBaseAgent.getApplication(), resId);
    }

    /** Layout id by resource name, 0 when there is none. */
    public static int getLayoutId(String name) {
        Context app = ZyBaseAgent.getApplication();
        return app.getResources().getIdentifier(name, "layout", app.getPackageName());
    }

    public static int dip2px(float dp) {
        return (int) (dp * ZyBaseAgent.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void startActivity(Activity activity, Class<?> cls, boolean finish) {
        activity.startActivity(new Intent(activity, cls));
        if (finish) activity.finish();
    }

    /** Takes a view added over the page (addContentView) off the screen again. */
    public static void removeView(Activity activity, ViewGroup view, Object anim) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** Trimmed text of the input. */
    public static String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
