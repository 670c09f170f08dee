package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.IdT

/** EventBus: the server's answer to a call heartbeat. */
class CallHeartbeatEvent(val idT: IdT?)
