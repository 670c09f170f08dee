package com.callenia.baselibrary.widget

/** One gift banner for [RewardLayout]: who sent which gift, the picture and how long it shows. */
class SendGiftBean(
    val senderAvatar: String,
    val senderUId: Long,
    val giftId: Int,
    val senderName: String,
    val giftName: String,
    var giftImg: String,
    val duration: Long,
    val key: String,
    val userInLiveType: Int,
    val nick: String
) {
    var giftSize = 1
        private set

    fun setTheSendGiftSize(size: Int) {
        giftSize = size
    }
}
