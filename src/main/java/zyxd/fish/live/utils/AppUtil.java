package zyxd.fish.live.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.ui.activity.GoddessWebActivity;

/** App-level helpers shared by the pages. */
public class AppUtil {

    public static int toInt(String s) {
        return AppUtils.toInt(s);
    }

    public static String toString(long l) {
        return String.valueOf(l);
    }

    public static void trackEvent(Context context, String event) {
        AppUtils.trackEvent(context, event);
    }

    /** Beauty setting 0..100 as the video SDK's level 0..9. */
    public static float getBeautyFloat(int value) {
        return Math.max(0, Math.min(100, value)) * 9f / 100f;
    }

    /** Closes the open call page, if any. */
    public static void finishVideoPage() {
        Activity page = ZyBaseAgent.getVideoPage();
        if (!AppUtils.isPageFinish(page)) page.finish();
        ZyBaseAgent.clearVideoPage();
    }

    /** The notice shown over a video whose camera is off. */
    public static View getVideoCloseViewBg(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Title bar of a page: the title and a back arrow that leaves the page (the page's
     * onSupportNavigateUp). The right-hand button ({@code rightType}, {@code showRight},
     * {@code rightAction}) is not used by any page.
     */
    public static void initBackView(Activity activity, String title, int rightType, boolean showRight, Object rightAction) {
        activity.setTitle(title);
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.setTitle(title);
                bar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Nickname in the VIP colour (SVIP red, VIP purple; otherwise white on dark headers when
     * {@code onDark}, else dark grey). {@code verify} (7 super user and verified, 9 verified)
     * is shown by the page's own badges.
     */
    public static void setNickName(String name, TextView tv, boolean isVip, boolean isSvip, int verify, boolean onDark) {
        setNickName(name, tv, isVip, isSvip, onDark);
    }

    public static void setNickName(String name, TextView tv, boolean isVip, boolean isSvip, boolean onDark) {
        if (tv == null) return;
        tv.setText(name == null ? "" : name);
        int color;
        if (isSvip) color = Color.parseColor("#FF383D");
        else if (isVip) color = Color.parseColor("#B110FD");
        else color = onDark ? Color.WHITE : Color.parseColor("#333333");
        tv.setTextColor(color);
    }

    /** Fetches the user's own info again; the page redraws on the EventDispatchingMineUserInfo that follows. */
    public static void updateMineUserInfo() {
        MyUserInfoInit.INSTANCE.update();
    }

    /** Tells the user why the call was refused ({@code type} is the refusal kind). */
    public static void showRefuseDialog(Activity activity, String msg, int type) {
        if (AppUtils.isPageFinish(activity)) return;
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("知道了", null).show();
    }

    /** Opens the goddess page (how to become a goddess). */
    public static void jumpToGoddessWebView(Activity activity) {
        activity.startActivity(new Intent(activity, GoddessWebActivity.class));
    }
}
