package zyxd.fish.live.event

/** EventBus: a call concerns the user while in a live room ([type] 4 = incoming call; [time] 0 = cancelled). */
class LiveCallEve(val userId: String?, val type: Int, val time: Long)
