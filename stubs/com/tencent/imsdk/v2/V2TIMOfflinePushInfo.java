/*
 * Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo: the push notification shown to an
 * offline receiver of an invitation or message. The stand-in IM sends no pushes; it keeps this
 * object with what was sent, and the getters let tests read it.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {

    private String title;
    private String desc;
    private byte[] ext;
    private String androidOPPOChannelID;

    public V2TIMOfflinePushInfo() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setAndroidOPPOChannelID(String channelID) {
        this.androidOPPOChannelID = channelID;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public byte[] getExt() {
        return ext;
    }

    public String getAndroidOPPOChannelID() {
        return androidOPPOChannelID;
    }
}
