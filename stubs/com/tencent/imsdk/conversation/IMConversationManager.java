/*
 * Stand-in for IMConversationManager of the app's Tencent IM integration (package
 * com.tencent.imsdk.conversation). The app only tells it which user's video call to remind of;
 * the stand-in records that id, and the getter is for tests.
 */
package com.tencent.imsdk.conversation;

public class IMConversationManager {

    private static volatile String videoRemindCallUserId;

    private IMConversationManager() {
    }

    public static void setVideoRemindCallUserId(String userId) {
        videoRemindCallUserId = userId;
    }

    public static String getVideoRemindCallUserId() {
        return videoRemindCallUserId;
    }
}
