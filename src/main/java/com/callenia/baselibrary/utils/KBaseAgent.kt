package com.callenia.baselibrary.utils

import android.app.Application
import android.content.Context

/** Context and application for the Kotlin base code. */
object KBaseAgent {
    var context: Context? = null
        private set
    var application: Application? = null
        private set

    fun setContext(ctx: Context) {
        context = ctx
    }

    fun setApplication(app: Application) {
        application = app
    }
}
