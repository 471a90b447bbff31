// Stand-in for Crashlytics' receiver of breadcrumb / app-exception events.
package i5

import android.os.Bundle

interface AppExceptionEventLogger {
    fun logEvent(bundle: Bundle)
}
