package com.callenia.baselibrary.event

/** EventBus: the balance runs out in [seconds] seconds. */
class NoGoldEve(val seconds: Int)
