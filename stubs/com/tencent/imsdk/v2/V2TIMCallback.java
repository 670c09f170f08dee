/*
 * Stand-in for the Tencent IM SDK's V2TIMCallback: the answer to a call that returns no value.
 * The stand-in IM always calls it on the main looper, after the call has returned.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
