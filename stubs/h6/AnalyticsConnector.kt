// Stand-in for Firebase's AnalyticsConnector: logEvent keeps the events it is given, for tests, and logs
// them; nothing is sent.
package h6

import android.os.Bundle
import android.util.Log
import java.util.Collections

class AnalyticsConnector {
    @JvmField val events: MutableList<Triple<String, String, Bundle>> = Collections.synchronizedList(ArrayList())

    fun logEvent(origin: String, name: String, params: Bundle) {
        events.add(Triple(origin, name, Bundle(params)))
        Log.d("FA", "Analytics connector event: $origin $name $params")
    }
}
