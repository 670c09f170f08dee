package com.callenia.baselibrary.callback;

/** Callback with one int result. */
public interface CallbackInt {
    void onBack(int i);
}
