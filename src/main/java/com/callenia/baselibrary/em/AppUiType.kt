package com.callenia.baselibrary.em

/** Skin of the app; each one has its own layouts for some pages. */
enum class AppUiType {
    UI1, UI2, UI3, UI4, UI5, UI6, UI7, UI8, UI9, UI10, UI11, UI12,
}
