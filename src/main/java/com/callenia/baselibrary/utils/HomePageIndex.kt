package com.callenia.baselibrary.utils

/** The home tabs' indexes. */
object HomePageIndex {
    const val RECOMMEND = 0
}
