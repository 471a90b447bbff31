// Stand-in for Play Install Referrer's logging helper (com.android.installreferrer:installreferrer):
// writes "InstallReferrerClient" log lines.
package app.logging

import android.util.Log

object Logger {
    private const val TAG = "InstallReferrerClient"

    @JvmStatic fun info(message: String) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) Log.v(TAG, message)
    }

    @JvmStatic fun warn(message: String) {
        if (Log.isLoggable(TAG, Log.WARN)) Log.w(TAG, message)
    }
}
