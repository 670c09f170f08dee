package zyxd.fish.live.event

/** EventBus: send the call page's typed chat text. */
class chat_send
