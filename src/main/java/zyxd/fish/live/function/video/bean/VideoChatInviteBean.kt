package zyxd.fish.live.function.video.bean

/** An incoming call invitation as the IM signalling delivered it. */
class VideoChatInviteBean(
    val inviteID: String?,
    val inviter: String?,
    val groupID: String?,
    val inviteeList: List<String>?,
    val data: String?
)
