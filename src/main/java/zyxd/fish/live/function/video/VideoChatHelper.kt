package zyxd.fish.live.function.video

/**
 * Keeps the server room id of the current video call, and the incoming call that arrived while no
 * page could show it (to be shown when the app comes back).
 */
object VideoChatHelper {

    class BackGroundIncomingCall(val inviter: String, val callType: Int, val discountType: Int, val smallWindowType: Int)

    private var roomId: String? = null

    var backGroundIncomingCall: BackGroundIncomingCall? = null
        private set

    fun getVideoCallRoomId(): String? = roomId

    fun cacheVideoCallRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun cacheBackGroundIncomingCallInfo(inviter: String, callType: Int, discountType: Int, smallWindowType: Int) {
        backGroundIncomingCall = BackGroundIncomingCall(inviter, callType, discountType, smallWindowType)
    }

    fun resetBackGroundIncomingCallInfo() {
        backGroundIncomingCall = null
    }

    /** Clears the engine's state of any earlier call, then runs the call (status 0). */
    fun prepareCall(cb: (Int) -> Unit) {
        zyxd.fish.live.App.sCall().prepareCallVideo()
        cb(0)
    }
}
