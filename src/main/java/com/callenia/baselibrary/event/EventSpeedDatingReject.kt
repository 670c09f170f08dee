package com.callenia.baselibrary.event

/** EventBus: the callee rejected a speed-dating invitation. */
class EventSpeedDatingReject(val inviteID: String?, val invitee: String?, val extraType: Int)
