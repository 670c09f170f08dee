package com.callenia.baselibrary.track

import com.callenia.baselibrary.utils.LogUtil

/** Analytics events; this build has no analytics service, so they go to the log. */
object ShenCeTrackHelper {

    /** What became of an incoming call from userId: event is the outcome, kind the call kind ("视频"). */
    fun receiveVideo(userId: String?, nick: String?, sex: String?, level: Int, price: String?, isVip: Boolean, event: String?, kind: String?) {
        LogUtil.d("ShenCeTrack", "receiveVideo $userId $nick $sex $level $price $isVip $event $kind")
    }
}
