package com.callenia.baselibrary.event

/** EventBus: an analytics event for the page of [type]. */
class ShenCeTrackEvent(val type: ShenCeTrackType, val isConnect: Boolean, val reason: String)
