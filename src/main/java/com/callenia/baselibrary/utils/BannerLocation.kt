package com.callenia.baselibrary.utils

/** The places of the app that show operations banners (the backend's location codes). */
object BannerLocation {
    /** The top of the "Mine" tab. */
    const val MINE = 6
}
