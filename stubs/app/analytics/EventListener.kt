// Stand-in for Crashlytics' analytics event receiver.
package app.analytics

import android.os.Bundle

interface EventListener {
    fun onEvent(name: String, params: Bundle)
}
