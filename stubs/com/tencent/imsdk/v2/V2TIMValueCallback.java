/*
 * Stand-in for the Tencent IM SDK's V2TIMValueCallback: the answer to a call that returns a
 * value. The stand-in IM always calls it on the main looper, after the call has returned.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
