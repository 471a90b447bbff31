package app.backup

import com.evlarix.authenticatorapp.MainActivity
import com.evlarix.authenticatorapp.internal.ActivityTaskRunner
import kotlinx.coroutines.delay

internal suspend fun delayedShow(
    activity: MainActivity
) {
    // Waits 10 ms. The task runs only if the activity is still resumed; otherwise nothing happens.
    delay(10)
    if (activity.resumed) {
        ActivityTaskRunner.run(
            activity,
            MainActivityTask(activity, 6)
        )
    }
}
