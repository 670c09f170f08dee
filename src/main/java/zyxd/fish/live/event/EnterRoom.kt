package zyxd.fish.live.event

/** EventBus: this side entered the video room of the call. */
class EnterRoom
