package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.banner

/** EventBus: the entrance banners for one place of the app ([type] is a BannerLocation value). */
class EventBannerInfo(val type: Int, val info: List<banner>?)
