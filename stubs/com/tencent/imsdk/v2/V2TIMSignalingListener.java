/*
 * Stand-in for the Tencent IM SDK's V2TIMSignalingListener: the call-invitation events that
 * reach the logged-in user. Every method does nothing by default, so subclasses override only
 * what they want (and may call super). The stand-in IM always calls these on the main looper.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMSignalingListener {

    /** groupID is "" for a one-to-one invitation. */
    public void onReceiveNewInvitation(String inviteID, String inviter, String groupID,
                                       List<String> inviteeList, String data) {
    }

    public void onInviteeAccepted(String inviteID, String invitee, String data) {
    }

    public void onInviteeRejected(String inviteID, String invitee, String data) {
    }

    public void onInvitationCancelled(String inviteID, String inviter, String data) {
    }

    public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
    }

    public void onInvitationModified(String inviteID, String data) {
    }
}
