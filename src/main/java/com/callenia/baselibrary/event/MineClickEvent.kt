package com.callenia.baselibrary.event

/** EventBus: the Mine tab was tapped. */
class MineClickEvent
