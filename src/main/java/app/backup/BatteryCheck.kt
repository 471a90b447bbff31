/*
 * Logs under BackupViewModel's tag when the system applies battery optimisation to this app.
 */
package app.backup

import android.content.Context
import android.os.PowerManager
import android.util.Log
import com.evlarix.authenticatorapp.MainActivity

/**
 * The battery-optimisation check of the startup task: reports whether the system may hold the app
 * back in the background. It only checks and logs; it asks the user nothing.
 */
fun batteryCheck(activity: MainActivity) {
    // getSystemService may return null, which is taken as nothing to report.
    val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
    if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
        Log.i(BackupViewModel.TAG, "battery optimisation is on for " + activity.packageName)
    }
}
