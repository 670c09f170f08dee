package com.callenia.baselibrary.event

/** EventBus tick: one more second of the current call. */
class EventCallTime
