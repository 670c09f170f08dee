package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.UserInfo

/** EventBus: the user's own info was fetched again. */
class EventDispatchingMineUserInfo(val info: UserInfo?)
