package com.callenia.baselibrary.eventbus

/** EventBus: the call's camera state changed (1 = the call was accepted by this user). */
class EventCallVideoState(val state: Int)
