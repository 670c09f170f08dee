package com.callenia.baselibrary.event

/** EventBus: the price settings page was closed. */
class SetPriceBackEvent(val isBack: Boolean)
