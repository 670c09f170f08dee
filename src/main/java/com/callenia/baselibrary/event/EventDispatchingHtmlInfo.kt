package com.callenia.baselibrary.event

/** EventBus: fresh H5 page addresses (JSON text) for the Mine tab. */
class EventDispatchingHtmlInfo(val info: String?)
