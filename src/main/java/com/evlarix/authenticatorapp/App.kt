package com.evlarix.authenticatorapp

import android.app.Application
import app.backup.LockLifecycleCallbacks
import core.AppContextHolder
import core.SyncServerTimeJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The application: it sets up what the app shares, the lock check of every activity and the server clock. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        registerActivityLifecycleCallbacks(LockLifecycleCallbacks())
        // The TOTP clock: the server's time offset, fetched at every start.
        AppContextHolder.appScope.launch(Dispatchers.IO) { SyncServerTimeJob().run() }
    }
}
