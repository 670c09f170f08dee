package com.callenia.baselibrary.callback;

/** Callback with one result object. */
public interface CallBackObj {
    void onBack(Object obj);
}
