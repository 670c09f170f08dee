package com.callenia.baselibrary.eventbus

/** EventBus: remind the call page that [userName] is waiting. */
class EventVideoRemind(val userName: String)
