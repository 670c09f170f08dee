package com.callenia.baselibrary.utils;

/** Process-wide flags and keys shared by the call pages, the call engine and the home tabs. */
public class Constants {
    /** Intent extra: the call's extra type (7/8 = speed dating). */
    public static final String VIDEO_EXTRA_TYPE = "video_extra_type";

    public static boolean isAppStart = false;
    public static String SERVER_INFO = "";

    // call state
    public static boolean isVideoIng = false;
    public static boolean isOnCalling = false;
    public static boolean hasOpenCallActivity = false;
    public static boolean isCommunication = false;
    public static String answerUserId = "";
    public static boolean isCloseVideo = false;
    /** 1 while a call page is up, 0 otherwise. */
    public static int isCall = 0;
    /** Seconds talked in the current call. */
    public static int callLength = 0;
    public static int isCancelCall = 0;
    /** 0 with the call page in front, 1 when it is stopped. */
    public static int callType = 0;
    public static long mPayUserId = 0;
    public static boolean videoCalling = false;
    public static boolean videoPageOnFront = false;
    public static boolean isShowFloatVideo = false;
    public static String userVersion = "";
    public static boolean isHangUp = false;
    public static boolean isOnChatActivity = false;
    public static long incomeUserId = 0;
    public static int discountType = 0;
    public static boolean isVideoToRechargeDialog = false;

    // chat room list
    public static long leaveChatRoomListTime = 0L;
    public static boolean isShowCreateChatRoomDialog = false;
}
