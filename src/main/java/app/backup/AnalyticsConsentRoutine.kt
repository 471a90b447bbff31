/*
 * A short delayed startup step that hands a MainActivityRunnable of kind 6 to the UI thread,
 * checking resumed only after the wait.
 */
package app.backup

import com.evlarix.authenticatorapp.MainActivity
import kotlinx.coroutines.delay

/** Applies the stored analytics consent (MainActivityRunnable's default kind) on the UI thread. */
internal suspend fun applyAnalyticsConsent(
    activity: MainActivity
) {
    // Waits 10 ms. The task runs only if the activity is still resumed; otherwise nothing happens.
    delay(10)
    if (activity.resumed) {
        activity.runOnUiThread(
            MainActivityRunnable(activity, 6)
        )
    }
}
