package com.daltavia.frame.app.delegate

import android.app.Application
import android.content.Context
import com.bumptech.glide.Glide
import com.callenia.baselibrary.utils.ZyBaseAgent

/** The frame's share of the Application lifecycle: the activity stack and memory trimming. */
class AppLifecycleDelegate(private val application: Application) {
    fun attachBaseContext(base: Context) {
    }

    /** Starts tracking the open activities. */
    fun onAppCreate(app: Application) {
        ZyBaseAgent.cacheApplication(app)
    }

    /** Lets the image cache give memory back. */
    fun onAppTrimMemory(app: Application, level: Int) {
        Glide.get(app).trimMemory(level)
    }
}
