package zyxd.fish.live.ui.fragment.live

/**
 * One line of a message list. msgtype 1 is a text, 2 a gift line, 5 a video reminder whose nick is
 * the reminding user.
 */
class MessageBean() {
    var userId: String = ""
    var nick: String? = null
    var content: String? = null
    var userLv = 0
    var userAvatarLv = 0
    var isGift = false
    var userInLiveType = 0
    var flag = false
    var msgtype = 1
    var time = 0L

    constructor(
        userId: String, nick: String?, content: String?, userLv: Int, userAvatarLv: Int,
        isGift: Boolean, userInLiveType: Int, flag: Boolean, msgtype: Int, time: Long
    ) : this() {
        this.userId = userId
        this.nick = nick
        this.content = content
        this.userLv = userLv
        this.userAvatarLv = userAvatarLv
        this.isGift = isGift
        this.userInLiveType = userInLiveType
        this.flag = flag
        this.msgtype = msgtype
        this.time = time
    }
}
