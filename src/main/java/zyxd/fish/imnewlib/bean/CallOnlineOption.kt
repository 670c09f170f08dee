package zyxd.fish.imnewlib.bean

/**
 * One choice of the online summon: [callId] is the reply time in minutes, [timeText] the text for
 * it ("60分钟内必回"), [coins] and [unit] the price the cell shows, [timeImage] an optional icon URL.
 */
data class CallOnlineOption(
    val callId: Int,
    val timeText: String,
    val coins: String,
    val unit: String,
    val isLightSpeed: Boolean,
    var isSelected: Boolean,
    val timeImage: String = ""
)
