/*
 * Stand-in for the Tencent IM SDK's V2TIMSignalingManager: call invitations (invite, accept,
 * reject, cancel, timeout). It keeps the invitations in memory and gives each one an id. Events
 * go to the signalling listeners only when they are addressed to the logged-in user (this
 * process is that user's phone); the answer to each call goes to its callback. Both are posted
 * to the main looper, so the id that invite returns is known before its callback runs.
 *
 * A timeoutSec above 0 makes onInvitationTimeout fire that many seconds later (Handler
 * postDelayed on the main looper, so a test clock can advance it) unless the invitation was
 * accepted, rejected or cancelled first; 0 means no timeout. State is kept per invitation, not
 * per invitee, so the first answer to a group invitation settles it.
 *
 * The other party acts through V2TIMManager.Peer.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Local calls and the Peer entry points take one path: under V2TIMManager.LOCK they look up the
 * invitation, check that it is pending and that the logged-in user has the needed role, settle its
 * state (which also drops its timer) and log local calls through record. Only after the lock is
 * released do they post the callback and the listener events. Nothing here reaches a server,
 * unlike the real SDK, whose invitations go through the IM cloud.
 */
public class V2TIMSignalingManager {

    static final String PENDING = "pending";
    static final String ACCEPTED = "accepted";
    static final String REJECTED = "rejected";
    static final String CANCELLED = "cancelled";
    static final String TIMEOUT = "timeout";

    private static final class Invitation {
        final String id;
        final String inviter;
        final String groupID;
        final List<String> invitees;
        final String data;
        String state = PENDING;
        Handler timeoutHandler;
        Runnable timeoutTask;

        Invitation(String id, String inviter, String groupID, List<String> invitees, String data) {
            this.id = id;
            this.inviter = inviter;
            this.groupID = groupID;
            this.invitees = Collections.unmodifiableList(new ArrayList<>(invitees));
            this.data = data;
        }
    }

    private final CopyOnWriteArrayList<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Invitation> invitations = new LinkedHashMap<>();
    private final List<V2TIMManager.Peer.SignalingCall> calls = new ArrayList<>();
    private int nextInviteNumber = 1;

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    /** Removes the listener; null is accepted and does nothing. */
    public void removeSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * The logged-in user invites invitee to a one-to-one call.
     *
     * @return the new invitation's id, or "" when the invite fails (the callback says why)
     */
    public String invite(String invitee, String data, boolean onlineUserOnly,
                         V2TIMOfflinePushInfo offlinePushInfo, int timeout, V2TIMCallback callback) {
        List<String> invitees = new ArrayList<>();
        if (!TextUtils.isEmpty(invitee)) {
            invitees.add(invitee);
        }
        return localInvite("invite", "", invitees, data, onlineUserOnly, offlinePushInfo, timeout, callback);
    }

    /**
     * The logged-in user invites inviteeList within the group groupID.
     *
     * @return the new invitation's id, or "" when the invite fails (the callback says why)
     */
    public String inviteInGroup(String groupID, List<String> inviteeList, String data, boolean onlineUserOnly,
                                int timeout, V2TIMCallback callback) {
        List<String> invitees = new ArrayList<>();
        if (inviteeList != null) {
            for (String id : inviteeList) {
                if (!TextUtils.isEmpty(id)) {
                    invitees.add(id);
                }
            }
        }
        if (TextUtils.isEmpty(groupID)) {
            record("inviteInGroup", "", invitees, "", data, timeout, onlineUserOnly, null, false);
            V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "inviteInGroup: group id is empty");
            return "";
        }
        return localInvite("inviteInGroup", groupID, invitees, data, onlineUserOnly, null, timeout, callback);
    }

    /** The logged-in user, an invitee, accepts the pending invitation inviteID. */
    public void accept(String inviteID, String data, V2TIMCallback callback) {
        localAnswer("accept", inviteID, data, callback);
    }

    /** The logged-in user, an invitee, rejects the pending invitation inviteID. */
    public void reject(String inviteID, String data, V2TIMCallback callback) {
        localAnswer("reject", inviteID, data, callback);
    }

    /** The logged-in user, the inviter, cancels the pending invitation inviteID. */
    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        final Invitation inv;
        final String login;
        synchronized (V2TIMManager.LOCK) {
            login = V2TIMManager.getInstance().loginUserLocked();
            inv = inviteID == null ? null : invitations.get(inviteID);
            if (login == null || inv == null || !PENDING.equals(inv.state) || !login.equals(inv.inviter)) {
                record("cancel", inviteID, inv == null ? null : inv.invitees, inv == null ? "" : inv.groupID,
                        data, 0, false, null, false);
                failAnswer(callback, login, inviteID);
                return;
            }
            settleLocked(inv, CANCELLED);
            record("cancel", inviteID, inv.invitees, inv.groupID, data, 0, false, null, true);
        }
        V2TIMManager.postSuccess(callback);
        if (inv.invitees.contains(login)) {
            deliver(l -> l.onInvitationCancelled(inv.id, inv.inviter, data));
        }
    }

    // ---------------------------------------------------------------------------------------
    // Inside, and the entry points used by V2TIMManager.Peer
    // ---------------------------------------------------------------------------------------

    private String localInvite(String action, String groupID, List<String> invitees, String data,
                               boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout,
                               V2TIMCallback callback) {
        final Invitation inv;
        final String login;
        synchronized (V2TIMManager.LOCK) {
            login = V2TIMManager.getInstance().loginUserLocked();
            if (login == null || invitees.isEmpty()) {
                record(action, "", invitees, groupID, data, timeout, onlineUserOnly, offlinePushInfo, false);
                if (login == null) {
                    V2TIMManager.postError(callback, V2TIMManager.ERR_NOT_LOGGED_IN, action + ": not logged in");
                } else {
                    V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, action + ": no invitee");
                }
                return "";
            }
            inv = newInvitationLocked(login, groupID, invitees, data);
            record(action, inv.id, invitees, groupID, data, timeout, onlineUserOnly, offlinePushInfo, true);
            scheduleTimeoutLocked(inv, timeout);
        }
        V2TIMManager.postSuccess(callback);
        if (inv.invitees.contains(login)) {
            deliver(l -> l.onReceiveNewInvitation(inv.id, inv.inviter, inv.groupID, inv.invitees, inv.data));
        }
        return inv.id;
    }

    private void localAnswer(String action, String inviteID, String data, V2TIMCallback callback) {
        final Invitation inv;
        final String login;
        final boolean accepted = "accept".equals(action);
        synchronized (V2TIMManager.LOCK) {
            login = V2TIMManager.getInstance().loginUserLocked();
            inv = inviteID == null ? null : invitations.get(inviteID);
            if (login == null || inv == null || !PENDING.equals(inv.state) || !inv.invitees.contains(login)) {
                record(action, inviteID, inv == null ? null : inv.invitees, inv == null ? "" : inv.groupID,
                        data, 0, false, null, false);
                failAnswer(callback, login, inviteID);
                return;
            }
            settleLocked(inv, accepted ? ACCEPTED : REJECTED);
            record(action, inviteID, inv.invitees, inv.groupID, data, 0, false, null, true);
        }
        V2TIMManager.postSuccess(callback);
        if (login.equals(inv.inviter)) {
            if (accepted) {
                deliver(l -> l.onInviteeAccepted(inv.id, login, data));
            } else {
                deliver(l -> l.onInviteeRejected(inv.id, login, data));
            }
        }
    }

    private static void failAnswer(V2TIMCallback callback, String login, String inviteID) {
        if (login == null) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(inviteID)) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invite id is empty");
        } else {
            V2TIMManager.postError(callback, V2TIMManager.ERR_NO_SUCH_INVITATION,
                    "no pending invitation " + inviteID + " for " + login);
        }
    }

    String peerInvite(String inviter, String data, int timeoutSec) {
        final Invitation inv;
        synchronized (V2TIMManager.LOCK) {
            String login = V2TIMManager.getInstance().loginUserLocked();
            if (login == null) {
                throw new IllegalStateException("Peer.invite: nobody is logged in");
            }
            inv = newInvitationLocked(inviter, "", Collections.singletonList(login), data);
            scheduleTimeoutLocked(inv, timeoutSec);
        }
        deliver(l -> l.onReceiveNewInvitation(inv.id, inv.inviter, inv.groupID, inv.invitees, inv.data));
        return inv.id;
    }

    boolean peerAnswer(String inviteID, String invitee, String data, boolean accepted) {
        final Invitation inv;
        final String who;
        synchronized (V2TIMManager.LOCK) {
            String login = V2TIMManager.getInstance().loginUserLocked();
            inv = inviteID == null ? null : invitations.get(inviteID);
            if (login == null || inv == null || !PENDING.equals(inv.state) || !login.equals(inv.inviter)) {
                return false;
            }
            who = invitee != null ? invitee : inv.invitees.get(0);
            if (!inv.invitees.contains(who)) {
                return false;
            }
            settleLocked(inv, accepted ? ACCEPTED : REJECTED);
        }
        if (accepted) {
            deliver(l -> l.onInviteeAccepted(inv.id, who, data));
        } else {
            deliver(l -> l.onInviteeRejected(inv.id, who, data));
        }
        return true;
    }

    boolean peerCancel(String inviteID, String data) {
        final Invitation inv;
        synchronized (V2TIMManager.LOCK) {
            String login = V2TIMManager.getInstance().loginUserLocked();
            inv = inviteID == null ? null : invitations.get(inviteID);
            if (login == null || inv == null || !PENDING.equals(inv.state) || login.equals(inv.inviter)
                    || !inv.invitees.contains(login)) {
                return false;
            }
            settleLocked(inv, CANCELLED);
        }
        deliver(l -> l.onInvitationCancelled(inv.id, inv.inviter, data));
        return true;
    }

    /**
     * Times the pending invitation out. onMainLooper is true when called from the scheduled
     * timeout task, which already runs on the main looper, so the listeners are called directly.
     */
    boolean timeoutNow(String inviteID, boolean onMainLooper) {
        final Invitation inv;
        final boolean involvesLocal;
        synchronized (V2TIMManager.LOCK) {
            inv = inviteID == null ? null : invitations.get(inviteID);
            if (inv == null || !PENDING.equals(inv.state)) {
                return false;
            }
            settleLocked(inv, TIMEOUT);
            String login = V2TIMManager.getInstance().loginUserLocked();
            involvesLocal = login != null && (login.equals(inv.inviter) || inv.invitees.contains(login));
        }
        if (involvesLocal) {
            Event event = l -> l.onInvitationTimeout(inv.id, inv.invitees);
            if (onMainLooper) {
                deliverNow(event);
            } else {
                deliver(event);
            }
        }
        return true;
    }

    String state(String inviteID) {
        synchronized (V2TIMManager.LOCK) {
            Invitation inv = inviteID == null ? null : invitations.get(inviteID);
            return inv == null ? null : inv.state;
        }
    }

    List<V2TIMManager.Peer.SignalingCall> calls() {
        synchronized (V2TIMManager.LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(calls));
        }
    }

    void reset() {
        synchronized (V2TIMManager.LOCK) {
            for (Invitation inv : invitations.values()) {
                cancelTimeoutLocked(inv);
            }
            invitations.clear();
            calls.clear();
            nextInviteNumber = 1;
        }
        listeners.clear();
    }

    private Invitation newInvitationLocked(String inviter, String groupID, List<String> invitees, String data) {
        // Ids come from a counter in this process, "invite_1", "invite_2" and so on, and restart
        // at 1 after reset, unlike the ids the real SDK hands out.
        String id = "invite_" + (nextInviteNumber++);
        Invitation inv = new Invitation(id, inviter, groupID == null ? "" : groupID, invitees, data);
        invitations.put(id, inv);
        return inv;
    }

    private void scheduleTimeoutLocked(Invitation inv, int timeoutSec) {
        if (timeoutSec <= 0) {
            return;
        }
        inv.timeoutHandler = new Handler(Looper.getMainLooper());
        inv.timeoutTask = () -> timeoutNow(inv.id, true);
        inv.timeoutHandler.postDelayed(inv.timeoutTask, timeoutSec * 1000L);
    }

    private void settleLocked(Invitation inv, String state) {
        inv.state = state;
        cancelTimeoutLocked(inv);
    }

    private static void cancelTimeoutLocked(Invitation inv) {
        if (inv.timeoutHandler != null && inv.timeoutTask != null) {
            inv.timeoutHandler.removeCallbacks(inv.timeoutTask);
        }
        inv.timeoutHandler = null;
        inv.timeoutTask = null;
    }

    private void record(String action, String inviteID, List<String> invitees, String groupID, String data,
                        int timeoutSec, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                        boolean success) {
        calls.add(new V2TIMManager.Peer.SignalingCall(action, inviteID == null ? "" : inviteID, invitees,
                groupID == null ? "" : groupID, data, timeoutSec, onlineUserOnly, offlinePushInfo, success));
    }

    private interface Event {
        void deliver(V2TIMSignalingListener listener);
    }

    /** Posts the event to the main looper, for the listeners registered when it runs. */
    private void deliver(Event event) {
        V2TIMManager.post(() -> deliverNow(event));
    }

    private void deliverNow(Event event) {
        for (V2TIMSignalingListener l : listeners) {
            event.deliver(l);
        }
    }
}
