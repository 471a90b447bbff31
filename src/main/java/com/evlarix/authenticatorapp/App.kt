package com.evlarix.authenticatorapp

import android.app.Application
import app.backup.LockLifecycleCallbacks
import core.AppContextHolder

/** The application: it sets up what the app shares and the lock check of every activity. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        registerActivityLifecycleCallbacks(LockLifecycleCallbacks())
    }
}
