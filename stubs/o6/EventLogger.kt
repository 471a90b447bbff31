// Stand-in for Crashlytics' AnalyticsEventLogger (R8 name o6.EventLogger), which MultiService
// implements as the "no Firebase Analytics" logger.
package o6

import android.os.Bundle

interface EventLogger {
    fun logEvent(bundle: Bundle)
}
