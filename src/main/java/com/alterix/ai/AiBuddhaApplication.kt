package com.alterix.ai

import android.app.Application
import com.alterix.ai.base.utils.MainThreadUtils

/**
 * The app's Application: before any screen starts it hands its context to MainThreadUtils, from
 * which the preference store, the network headers, the database and the toasts take it.
 */
class AiBuddhaApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        MainThreadUtils.appContext = this
    }
}
