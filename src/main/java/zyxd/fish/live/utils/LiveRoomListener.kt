package zyxd.fish.live.utils

/** The two buttons of a room dialog. */
interface LiveRoomListener {
    fun openLiveRed()
    fun exitLiveRoom()
}
