package com.callenia.baselibrary.event

import com.tencent.imsdk.v2.V2TIMMessage

/** EventBus: an IM message for the running call ([info] is its text, [msg] the message itself). */
class EventVideoInfo(val info: String?, val msg: V2TIMMessage?)
