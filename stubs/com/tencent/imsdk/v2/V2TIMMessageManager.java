/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager: making and sending messages, and the
 * listeners for new ones. It keeps the messages in memory: what the local user sent (read by
 * tests through V2TIMManager.Peer.getSentMessages) and what was delivered to the local user
 * (V2TIMManager.Peer.getReceivedMessages). A message reaches the advanced message listeners only
 * when it is addressed to the logged-in user; the other party sends with
 * V2TIMManager.Peer.sendC2CCustomMessage. Listener events and send callbacks are posted to the
 * main looper.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {

    private final CopyOnWriteArrayList<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMManager.Peer.SentMessage> sent = new ArrayList<>();
    private final List<V2TIMMessage> received = new ArrayList<>();
    private int nextMessageNumber = 1;

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /** A new message whose custom part holds data. */
    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data));
    }

    /**
     * The logged-in user sends message to receiver (one-to-one) or to groupID. The message gets
     * its id, sender, userID (the receiver) and time; then the callback's onSuccess(message)
     * follows. Priority, onlineUserOnly and the push info are only recorded.
     *
     * @return the message id, or "" when the send fails (the callback says why)
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        final String login;
        final String msgID;
        synchronized (V2TIMManager.LOCK) {
            login = V2TIMManager.getInstance().loginUserLocked();
            boolean noTarget = TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID);
            if (login == null || message == null || noTarget) {
                sent.add(new V2TIMManager.Peer.SentMessage(message, receiver, groupID, priority, onlineUserOnly,
                        offlinePushInfo, false));
                if (login == null) {
                    V2TIMManager.postError(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "sendMessage: not logged in");
                } else {
                    V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS,
                            "sendMessage: no message or no receiver");
                }
                return "";
            }
            msgID = newMessageIdLocked();
            V2TIMUserFullInfo me = V2TIMManager.getInstance().profileLocked(login);
            message.fillIn(msgID, login, TextUtils.isEmpty(receiver) ? null : receiver, groupID,
                    me == null ? null : me.getNickName(), me == null ? null : me.getFaceUrl(),
                    System.currentTimeMillis() / 1000);
            sent.add(new V2TIMManager.Peer.SentMessage(message, receiver, groupID, priority, onlineUserOnly,
                    offlinePushInfo, true));
        }
        if (callback != null) {
            V2TIMManager.post(() -> callback.onSuccess(message));
        }
        if (login.equals(receiver)) {
            receive(message);
        }
        return msgID;
    }

    // ---------------------------------------------------------------------------------------
    // Inside, and the entry points used by V2TIMManager.Peer
    // ---------------------------------------------------------------------------------------

    V2TIMMessage peerSend(String fromUserID, byte[] data, String cloudCustomData) {
        V2TIMMessage message = createCustomMessage(data);
        message.setCloudCustomData(cloudCustomData);
        synchronized (V2TIMManager.LOCK) {
            if (V2TIMManager.getInstance().loginUserLocked() == null) {
                throw new IllegalStateException("Peer.sendC2CCustomMessage: nobody is logged in");
            }
            V2TIMUserFullInfo from = V2TIMManager.getInstance().profileLocked(fromUserID);
            message.fillIn(newMessageIdLocked(), fromUserID, fromUserID, null,
                    from == null ? null : from.getNickName(), from == null ? null : from.getFaceUrl(),
                    System.currentTimeMillis() / 1000);
        }
        receive(message);
        return message;
    }

    private void receive(V2TIMMessage message) {
        synchronized (V2TIMManager.LOCK) {
            received.add(message);
        }
        V2TIMManager.post(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) {
                l.onRecvNewMessage(message);
            }
        });
    }

    List<V2TIMManager.Peer.SentMessage> sent() {
        synchronized (V2TIMManager.LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(sent));
        }
    }

    List<V2TIMMessage> received() {
        synchronized (V2TIMManager.LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(received));
        }
    }

    void reset() {
        synchronized (V2TIMManager.LOCK) {
            sent.clear();
            received.clear();
            nextMessageNumber = 1;
        }
        listeners.clear();
    }

    private String newMessageIdLocked() {
        return "msg_" + (nextMessageNumber++);
    }
}
