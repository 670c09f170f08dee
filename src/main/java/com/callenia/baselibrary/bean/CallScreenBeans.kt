package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/** Asks for otherId's chat page info, as seen by userId. */
data class QuickTipsRequest(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val otherId: Long,
)

/** Asks for the gift panel of a page of the given type. */
data class giftlistReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val type: Int,
)

/** The gifts of a panel. */
data class GiftList(
    @Json(name = "a") val a: List<GiftItem> = emptyList(),
)

/** One gift of a panel: id a, name c, price e (coins), picture base f, effect g, key i. */
data class GiftItem(
    @Json(name = "a") val a: Int = 0,
    @Json(name = "c") val c: String = "",
    @Json(name = "e") val e: Int = 0,
    @Json(name = "f") val f: String = "",
    @Json(name = "g") val g: String = "",
    @Json(name = "i") val i: String = "",
)

/** One gift as the gift panel of the video page hands it over. */
data class Gift(
    val giftId: Int,
    val giftName: String,
    val price: Int,
    val icon: String,
    val effect: String,
    val extra: String,
)

/** userId sends gifts ("giftId:count") to toId; type is where (1 call page). */
data class SendGift(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val gifts: List<String>,
    @Json(name = "c") val toId: Long,
    @Json(name = "d") val type: Int,
)

/**
 * The sender after a gift: levels, coins left and a tip. The video page's gift panel reads the
 * same values as avatarLv, coins and message.
 */
data class Gold(
    @Json(name = "userLv") val userLv: Int = 0,
    @Json(name = "userAvatarLv") val userAvatarLv: Int = 0,
    @Json(name = "balance") val balance: Long = 0,
    @Json(name = "msg") val msg: String? = null,
) {
    val avatarLv: Int get() = userAvatarLv
    val coins: Long get() = balance
    val message: String? get() = msg
}

/** A gift as it travels to the other side (inside a [Msg] or a "GIFT" custom message). */
data class GiftMsg(
    val giftId: Int,
    val giftName: String,
    val giftNum: Int,
    val senderId: String,
    val senderLog: String,
    val receiverId: String,
    val roomId: String,
    val senderName: String,
    val price: Int,
    val giftUrl: String,
    val userLv: Int,
    val userAvatarLv: Int,
    val showUrl: String,
    val userInLiveType: Int,
    val giftType: Int,
    val balance: String,
    val receiverName: String?,
    val extType: Int,
    val ext1: String,
    val ext2: String,
    val ext3: String,
    val ext4: String,
    val isDouble: Boolean,
    val ext5: String,
    val key: String?,
)

/** An IM payload: type 3 is a gift. */
data class Msg(val type: Int, val data: GiftMsg)

/** A gift read back from a [Msg]'s JSON. */
data class GiftInfoBean(
    val giftUrl: String = "",
    val senderId: String = "",
    val giftType: Int = 0,
    val giftId: Int = 0,
    var giftNum: Int = 0,
    val senderLog: String = "",
    val senderName: String = "",
    val userLv: Int = 0,
    val userAvatarLv: Int = 0,
    val userInLiveType: Int = 0,
    val giftName: String = "",
    val key: String = "",
)

/** A custom IM message with its business id ("GIFT": body is the gift). */
data class CommonNewCustomImMsgBean(val businessID: String = "", val body: GiftMsg? = null)

/** The other side's answer (the heartbeat of the answering side rides on cloudCustomData). */
data class MsgCustomInfoBean(
    val hangupVideoUserId: Long = 0,
    val hangupVideoTimeStamp: Long = 0,
    val startVideoTime: Long = 0,
    val hangupReason: String? = null,
)

/** userId sends the text content to toId during a call. */
data class sendImMessageRequest(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val toId: Long,
    @Json(name = "c") val uuid: String,
    @Json(name = "d") val content: String,
    @Json(name = "e") val type: Int,
    @Json(name = "f") val ext: String,
)

/** A sent chat text: its id. */
data class LiveAct(@Json(name = "a") val a: String = "")

/** The screenshot check of a video call: a seconds, b the server's note. */
data class callvideoJP(@Json(name = "a") val a: Int = 0, @Json(name = "b") val b: String = "")
