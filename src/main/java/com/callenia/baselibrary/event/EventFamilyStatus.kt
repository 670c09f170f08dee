package com.callenia.baselibrary.event

/** EventBus: the user joined or left a family. */
class EventFamilyStatus
