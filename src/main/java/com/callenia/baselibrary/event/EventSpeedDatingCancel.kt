package com.callenia.baselibrary.event

/** EventBus: the caller cancelled a speed-dating invitation. */
class EventSpeedDatingCancel(val inviteID: String?)
