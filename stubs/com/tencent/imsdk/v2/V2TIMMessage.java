/*
 * Stand-in for the Tencent IM SDK's V2TIMMessage: one message. Messages are made by
 * V2TIMMessageManager.createCustomMessage (to send) or by V2TIMManager.Peer.sendC2CCustomMessage
 * (received from another user). For a one-to-one message userID is the other party: the receiver
 * of a message the local user sent, the sender of a message the local user received.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private String msgID;
    private String sender;
    private String userID;
    private String groupID;
    private String nickName;
    private String faceUrl;
    private String cloudCustomData;
    private long timestamp;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    /** Seconds since the epoch at which the message was sent; 0 before it is sent. */
    public long getTimestamp() {
        return timestamp;
    }

    /** The custom part, or null for a message that has none. */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    void fillIn(String msgID, String sender, String userID, String groupID, String nickName,
                String faceUrl, long timestamp) {
        this.msgID = msgID;
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.timestamp = timestamp;
    }
}
