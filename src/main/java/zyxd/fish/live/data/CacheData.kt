package zyxd.fish.live.data

import com.callenia.baselibrary.utils.SpUtils
import com.callenia.baselibrary.utils.CacheData as BaseCache

/** The signed-in user's data and the app's call state, kept for the running process. */
object CacheData {
    private const val CALL_INFO_KEY = "call_info"

    /** Shared with the base library's session (same user, same values). */
    var mUserId: Long
        get() = BaseCache.mUserId
        set(value) { BaseCache.mUserId = value }
    /** 0 = female, 1 = male. */
    var mSex: Int
        get() = BaseCache.mSex
        set(value) { BaseCache.mSex = value }
    var mNick: String
        get() = BaseCache.mNick
        set(value) { BaseCache.mNick = value }
    var mAvatar: String
        get() = BaseCache.mAvatar
        set(value) { BaseCache.mAvatar = value }

    var mUserLv = 0
    var mUserAvatarLv = 0
    var mUserBalance = 0L
    var userCharmLevel = 0
    var rewardUrl = ""
    /** Contact shown to others (exchange-contact price needs one). */
    var setPhoneNumber: String? = null
    var userPhoneNumber = ""
    var loginNumber = ""

    // call state
    var iscall = false
    var iswindow = false
    var isanswer = false
    var videoIng = false
    var forbidSendGift = false
    /** Seconds a female user must talk before the end page shows. */
    var videoTime = 0

    // beauty levels 0..100
    var beautyWhite = 0
    var beautyLevel = 0
    var beautyRuddy = 0
    var beautyWhiteMan = 0
    var beautyLevelMan = 0
    var beautyRuddyMan = 0
    var beauty1 = 0
    var beauty2 = 0
    var beauty3 = 0
    var beauty4 = 0
    var beauty5 = 0
    var beauty6 = 0
    var beauty7 = 0
    var beauty8 = 0
    var beauty9 = 0
    var beauty10 = 0
    var beauty11 = 0
    var beauty12 = 0

    /** The incoming call to restore: "inviter_callType_discountType", "" for none. */
    fun getCallInfo(): String = SpUtils.getString(CALL_INFO_KEY, "")

    fun setCallInfo(v: String) {
        SpUtils.putString(CALL_INFO_KEY, v)
    }
}
