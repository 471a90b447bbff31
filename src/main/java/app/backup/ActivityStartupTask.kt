/*
 * Wraps a MainActivity as a suspend block that takes a CoroutineScope. Invoking it ignores the
 * scope and runs batteryCheck on the main dispatcher, but only while AppContextHolder counts at
 * least one activity.
 */
package app.backup

import core.AppContextHolder
import com.evlarix.authenticatorapp.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    /** activityStartupTask as the block MainActivityRunnable (tag 2) launches. */
    class ActivityStartupTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = activityStartupTask(activity)
    }

    suspend fun activityStartupTask(activity: MainActivity){
        if (AppContextHolder.countActivities() >= 1) {
            withContext(Dispatchers.Main) {
                batteryCheck(activity)
            }
        }
    }
