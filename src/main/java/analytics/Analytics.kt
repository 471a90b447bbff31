/*
 * Gives the app one entry point to Firebase Analytics, bound to the application context from
 * AppContextHolder.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import core.AppContextHolder

/** The app's analytics: events and user properties go to Firebase Analytics. */
object Analytics {
    @JvmStatic
    val instance: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(AppContextHolder.context)

    @JvmStatic
    fun logEvent(name: String) {
        // Events go out with no parameters.
        instance.logEvent(name, null)
    }
}
