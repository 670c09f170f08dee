package com.callenia.baselibrary.utils

import com.callenia.baselibrary.event.EventBannerInfo
import org.greenrobot.eventbus.EventBus

/** Pushes the entrance banners of a place of the app to its page, as an EventBannerInfo. */
class EntranceIconHelper(private val presenter: EntrancePresenter) {
    fun pushEntranceEvent(location: Int) {
        presenter.getEntranceBanner(location) { EventBus.getDefault().post(EventBannerInfo(location, it)) }
    }
}
