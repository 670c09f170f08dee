package com.callenia.baselibrary.event

/** EventBus: speed dating should call the next person. */
class EventSpeedDatingCallNext(val source: String)
