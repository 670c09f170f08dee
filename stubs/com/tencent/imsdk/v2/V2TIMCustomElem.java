/*
 * Stand-in for the Tencent IM SDK's V2TIMCustomElem: the custom (app-defined bytes) part of a
 * message made by V2TIMMessageManager.createCustomMessage.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {

    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
