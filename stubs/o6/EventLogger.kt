// Stand-in for Crashlytics' AnalyticsEventLogger, which MultiService implements as the "no Firebase
// Analytics" logger.
package o6

import android.os.Bundle

interface EventLogger {
    fun logEvent(bundle: Bundle)
}
