package com.callenia.baselibrary.utils

/** The signed-in user's session values that the base library needs. */
object CacheData {
    var mUserId = 0L
    /** 0 = female, 1 = male. */
    var mSex = 0
    var mNick = ""
    var mAvatar = ""
    /** IM user signature. */
    var mSig = ""
    /** Whether the server wants the call's streams mixed. */
    @get:JvmName("isMixVideo")
    var mixVideo = false
    /** 1 while the user is in a live room. */
    var isLive = 0
}
