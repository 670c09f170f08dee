/*
 * Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener: new messages that reach the
 * logged-in user. Register it with V2TIMMessageManager.addAdvancedMsgListener. The stand-in IM
 * always calls it on the main looper.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
