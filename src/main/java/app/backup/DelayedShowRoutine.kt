package app.backup

import com.evlarix.authenticatorapp.MainActivity
import kotlinx.coroutines.delay

internal suspend fun delayedShow(
    activity: MainActivity
) {
    // Waits 10 ms. The task runs only if the activity is still resumed; otherwise nothing happens.
    delay(10)
    if (activity.resumed) {
        activity.runOnUiThread(
            MainActivityTask(activity, 6)
        )
    }
}
