/*
 * Creates the Firebase Analytics instance by reading Analytics.instance.
 */
package app.analytics

import analytics.Analytics

/** Starts the app's analytics once the user's consent has been applied to its collection. */
object AnalyticsInitializer {
    @JvmStatic
    fun init() {
        Analytics.instance
    }
}
