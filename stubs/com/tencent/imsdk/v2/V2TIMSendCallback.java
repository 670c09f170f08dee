/*
 * Stand-in for the Tencent IM SDK's V2TIMSendCallback: the answer to sending a message, with
 * upload progress. The stand-in IM sends nothing that needs uploading, so it never calls
 * onProgress.
 */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {

    void onProgress(int progress);
}
