/*
 * Key names for the default MMKV store, passed to MMKVCommonUtils' getters and setters.
 */
package com.callenia.baselibrary.utils;

/** Keys of {@link MMKVCommonUtils}. */
public class MMKVCommonKey {
    /**
     * Each value must stay unique; two keys with one string would share an entry.
     */
    public static final String JG_GAME_VERSION = "jg_game_version";
    public static final String JG_GAME_MAINBUNDLE_MD5 = "jg_game_mainbundle_md5";
    public static final String JG_GAME_BUNDLES_MD5 = "jg_game_bundles_md5";
    public static final String SPEED_DATING_ROOM_INFO = "speed_dating_room_info";
    public static final String CALL_INVITE_ID = "call_invite_id";
    public static final String SPEED_DATING_MALE_IS_VIDEO_FACE = "speed_dating_male_is_video_face";
}
