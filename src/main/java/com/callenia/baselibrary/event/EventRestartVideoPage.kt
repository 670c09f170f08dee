package com.callenia.baselibrary.event

/** EventBus: reopen the running call page. */
class EventRestartVideoPage
