package com.callenia.baselibrary.eventbus

/** EventBus: a command from a web page ([code] 20 = my income, 21 = invite). */
class EventWeb(val code: Int)
