package com.callenia.baselibrary.event

/** EventBus: the chat page price settings changed. */
class EventPriceSetting
