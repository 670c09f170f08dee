/*
 * Stand-in for the Tencent IM SDK's V2TIMManager, the entry to the messaging cloud. The real SDK
 * needs its cloud and native code. This one keeps everything in memory: the logged-in user, user
 * profiles, invitations (V2TIMSignalingManager) and messages (V2TIMMessageManager).
 *
 * This process is one phone with one logged-in user (login / getLoginUser). Every event goes to
 * the listeners of the user it is addressed to, so the local listeners hear only what is
 * addressed to the logged-in user; callbacks go to the caller. Listener events and callbacks are
 * always posted to the main looper, never called inside the call that caused them.
 *
 * The other party of a call is another phone. What it does reaches this process through the
 * static methods of V2TIMManager.Peer, which also let tests read what the local user sent.
 *
 * Error codes passed to onError are the stand-in's own: ERR_NOT_LOGGED_IN,
 * ERR_INVALID_PARAMETERS and ERR_NO_SUCH_INVITATION below.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {

    /** onError code: nobody is logged in. */
    public static final int ERR_NOT_LOGGED_IN = 1;
    /** onError code: an id or other argument is missing. */
    public static final int ERR_INVALID_PARAMETERS = 2;
    /** onError code: no pending invitation with that id that this user may answer. */
    public static final int ERR_NO_SUCH_INVITATION = 3;

    /** Guards all the stand-in's IM state. */
    static final Object LOCK = new Object();

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /**
     * Logs userID in (the user sig is not checked). The login user is set at once; the callback
     * follows on the main looper. Logging in while someone is logged in replaces that user.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            postError(callback, ERR_INVALID_PARAMETERS, "login: user id is empty");
            return;
        }
        synchronized (LOCK) {
            loginUser = userID;
        }
        postSuccess(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (LOCK) {
            loginUser = null;
        }
        postSuccess(callback);
    }

    /** The logged-in user's id, or null when nobody is logged in. */
    public String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    /**
     * Answers with one profile per id, in order. A user without a stored profile comes back
     * with its id and a null nick name and face URL.
     */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        final List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                postError(callback, ERR_NOT_LOGGED_IN, "getUsersInfo: not logged in");
                return;
            }
            if (userIDList == null || userIDList.isEmpty()) {
                postError(callback, ERR_INVALID_PARAMETERS, "getUsersInfo: no user ids");
                return;
            }
            for (String id : userIDList) {
                V2TIMUserFullInfo info = profiles.get(id);
                result.add(info != null ? info : new V2TIMUserFullInfo(id, null, null));
            }
        }
        if (callback != null) {
            post(() -> callback.onSuccess(result));
        }
    }

    // ---------------------------------------------------------------------------------------
    // Shared inside the package
    // ---------------------------------------------------------------------------------------

    /** The profile of userID, or null. Call with LOCK held. */
    V2TIMUserFullInfo profileLocked(String userID) {
        return profiles.get(userID);
    }

    /** The logged-in user. Call with LOCK held. */
    String loginUserLocked() {
        return loginUser;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postSuccess(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static void postError(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static void postError(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    /**
     * The other party (another phone, in life) and the test's view of the cloud. Everything the
     * other party does is delivered to the local user's listeners on the main looper.
     */
    public static final class Peer {

        private Peer() {
        }

        /** Sets the profile that getUsersInfo returns and received messages carry for userID. */
        public static void setUserProfile(String userID, String nickName, String faceUrl) {
            synchronized (LOCK) {
                INSTANCE.profiles.put(userID, new V2TIMUserFullInfo(userID, nickName, faceUrl));
            }
        }

        /**
         * inviter invites the logged-in user to a one-to-one call: onReceiveNewInvitation(id,
         * inviter, "", [login user], data) follows. If timeoutSec is above 0 and nobody accepts,
         * rejects or cancels in time, onInvitationTimeout follows after timeoutSec seconds.
         *
         * @return the new invitation's id
         * @throws IllegalStateException when nobody is logged in
         */
        public static String invite(String inviter, String data, int timeoutSec) {
            return SIGNALING_MANAGER.peerInvite(inviter, data, timeoutSec);
        }

        /**
         * The (first) invitee of the local user's pending invitation accepts it:
         * onInviteeAccepted(inviteID, invitee, data) follows.
         *
         * @return false when there is no such pending invitation sent by the local user
         */
        public static boolean accept(String inviteID, String data) {
            return SIGNALING_MANAGER.peerAnswer(inviteID, null, data, true);
        }

        /** As accept(inviteID, data), for the named invitee of a group invitation. */
        public static boolean accept(String inviteID, String invitee, String data) {
            return SIGNALING_MANAGER.peerAnswer(inviteID, invitee, data, true);
        }

        /**
         * The (first) invitee of the local user's pending invitation rejects it:
         * onInviteeRejected(inviteID, invitee, data) follows.
         *
         * @return false when there is no such pending invitation sent by the local user
         */
        public static boolean reject(String inviteID, String data) {
            return SIGNALING_MANAGER.peerAnswer(inviteID, null, data, false);
        }

        /** As reject(inviteID, data), for the named invitee of a group invitation. */
        public static boolean reject(String inviteID, String invitee, String data) {
            return SIGNALING_MANAGER.peerAnswer(inviteID, invitee, data, false);
        }

        /**
         * The inviter cancels its pending invitation to the local user:
         * onInvitationCancelled(inviteID, inviter, data) follows.
         *
         * @return false when there is no such pending invitation addressed to the local user
         */
        public static boolean cancel(String inviteID, String data) {
            return SIGNALING_MANAGER.peerCancel(inviteID, data);
        }

        /**
         * The cloud times the pending invitation out now, whoever sent it:
         * onInvitationTimeout(inviteID, invitees) follows if the local user is its inviter or an
         * invitee.
         *
         * @return false when there is no such pending invitation
         */
        public static boolean timeout(String inviteID) {
            return SIGNALING_MANAGER.timeoutNow(inviteID, false);
        }

        /**
         * fromUserID sends the logged-in user a one-to-one custom message: it is kept in
         * getReceivedMessages and onRecvNewMessage follows for every advanced message listener.
         * The message's nick name and face URL come from fromUserID's profile.
         *
         * @param cloudCustomData may be null
         * @return the message, already filled in
         * @throws IllegalStateException when nobody is logged in
         */
        public static V2TIMMessage sendC2CCustomMessage(String fromUserID, byte[] data, String cloudCustomData) {
            return MESSAGE_MANAGER.peerSend(fromUserID, data, cloudCustomData);
        }

        /** Every signalling call the local user made, in order, failed ones included. */
        public static List<SignalingCall> getSignalingCalls() {
            return SIGNALING_MANAGER.calls();
        }

        /** Every message the local user sent with sendMessage, in order, failed ones included. */
        public static List<SentMessage> getSentMessages() {
            return MESSAGE_MANAGER.sent();
        }

        /** Every message delivered to the local user, in order. */
        public static List<V2TIMMessage> getReceivedMessages() {
            return MESSAGE_MANAGER.received();
        }

        /**
         * The state of an invitation: "pending", "accepted", "rejected", "cancelled" or
         * "timeout"; null for an unknown id.
         */
        public static String getInvitationState(String inviteID) {
            return SIGNALING_MANAGER.state(inviteID);
        }

        /**
         * For tests: logs out and forgets profiles, invitations (their timeouts no longer fire),
         * the signalling and message logs and all registered listeners.
         */
        public static void reset() {
            synchronized (LOCK) {
                INSTANCE.loginUser = null;
                INSTANCE.profiles.clear();
            }
            SIGNALING_MANAGER.reset();
            MESSAGE_MANAGER.reset();
        }

        /** One signalling call of the local user. */
        public static final class SignalingCall {
            /** "invite", "inviteInGroup", "accept", "reject" or "cancel". */
            public final String action;
            /** The invitation's id; for a failed invite, "". */
            public final String inviteID;
            /** The invitee ids for an invite; for accept, reject and cancel the invitation's. */
            public final List<String> invitees;
            /** "" except for inviteInGroup. */
            public final String groupID;
            public final String data;
            public final int timeoutSec;
            public final boolean onlineUserOnly;
            public final V2TIMOfflinePushInfo offlinePushInfo;
            public final boolean success;

            SignalingCall(String action, String inviteID, List<String> invitees, String groupID, String data,
                          int timeoutSec, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                          boolean success) {
                this.action = action;
                this.inviteID = inviteID;
                this.invitees = invitees == null ? Collections.<String>emptyList()
                        : Collections.unmodifiableList(new ArrayList<>(invitees));
                this.groupID = groupID;
                this.data = data;
                this.timeoutSec = timeoutSec;
                this.onlineUserOnly = onlineUserOnly;
                this.offlinePushInfo = offlinePushInfo;
                this.success = success;
            }

            @Override
            public String toString() {
                return action + "(" + inviteID + ", " + invitees + ", " + data + ", ok=" + success + ")";
            }
        }

        /** One message the local user sent. */
        public static final class SentMessage {
            public final V2TIMMessage message;
            public final String receiver;
            public final String groupID;
            public final int priority;
            public final boolean onlineUserOnly;
            public final V2TIMOfflinePushInfo offlinePushInfo;
            public final boolean success;

            SentMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                        boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, boolean success) {
                this.message = message;
                this.receiver = receiver;
                this.groupID = groupID;
                this.priority = priority;
                this.onlineUserOnly = onlineUserOnly;
                this.offlinePushInfo = offlinePushInfo;
                this.success = success;
            }

            /** The custom bytes as UTF-8 text, or null when the message has none. */
            public String customDataAsString() {
                if (message == null || message.getCustomElem() == null || message.getCustomElem().getData() == null) {
                    return null;
                }
                return new String(message.getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
    }
}
