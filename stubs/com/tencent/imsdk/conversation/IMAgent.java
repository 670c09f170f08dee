/*
 * Stand-in for IMAgent of the app's Tencent IM integration (package
 * com.tencent.imsdk.conversation): the call state that the IM layer reads while a call is on.
 * The app sets both fields from the call page; nothing in this stand-in reads them.
 */
package com.tencent.imsdk.conversation;

public class IMAgent {

    /** The type of the call in progress (the call page sets 2 for video, 0 when it ends). */
    public static int callingType;

    /** Whether a call is in progress. */
    public static boolean isCalling;

    private IMAgent() {
    }
}
