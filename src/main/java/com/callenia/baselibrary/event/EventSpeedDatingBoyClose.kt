package com.callenia.baselibrary.event

/** EventBus: close the male user's speed-dating page. */
class EventSpeedDatingBoyClose(val source: String)
