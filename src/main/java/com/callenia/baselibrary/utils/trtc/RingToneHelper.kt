package com.callenia.baselibrary.utils.trtc

import android.media.Ringtone
import android.media.RingtoneManager
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent

/** Plays the phone's ringtone while a call rings; stop takes a tag saying who stopped it (for the log). */
class RingToneHelper private constructor() {

    companion object {
        private val helper by lazy { RingToneHelper() }
        fun getInstance(): RingToneHelper = helper
    }

    private var ringtone: Ringtone? = null

    fun playCalling() {
        if (ringtone?.isPlaying == true) return
        val context = ZyBaseAgent.getApplication()
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        ringtone?.play()
    }

    fun stop(tag: String) {
        LogUtil.d("RingToneHelper", "停止铃声:$tag")
        ringtone?.stop()
        ringtone = null
    }
}
