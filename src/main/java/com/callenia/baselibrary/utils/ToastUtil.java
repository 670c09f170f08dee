package com.callenia.baselibrary.utils;

import android.widget.Toast;

/** Short toasts on the main thread. */
public class ToastUtil {
    public static void showToast(String msg) {
        ZyBaseAgent.HANDLER.post(() -> Toast.makeText(ZyBaseAgent.getApplication(), msg, Toast.LENGTH_SHORT).show());
    }
}
