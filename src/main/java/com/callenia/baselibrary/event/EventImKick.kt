package com.callenia.baselibrary.event

/** EventBus: this account was signed in elsewhere and kicked offline. */
class EventImKick
