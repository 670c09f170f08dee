package com.callenia.baselibrary.eventbus

/** EventBus: a content warning to show on the video call. */
class EventVideoWarring(val warring: String)
