package com.callenia.baselibrary.event

/** Page that a [ShenCeTrackEvent] is meant for. */
enum class ShenCeTrackType {
    CALL_ACTIVITY,
}
