package zyxd.fish.live.utils;

/** The app's toast, shown on the main thread. */
public class ToastUtil {
    public static void showToast(String msg) {
        com.callenia.baselibrary.utils.ToastUtil.showToast(msg);
    }
}
