// Stand-ins for DataTransport's TransportRuntime and TransportContext. Nothing is sent from here: the
// runtime only hands out factories for a destination.
package transport

import android.content.Context
import destination.CloudDestination
import encoding.Urgency

class TransportEngine private constructor() {
    class Factory(val destination: CloudDestination)

    fun newFactory(destination: CloudDestination): Factory = Factory(destination)

    companion object {
        private val instance = TransportEngine()

        /**
         * getInstance works here without this call, unlike DataTransport, which throws until
         * initialize has run.
         */
        @JvmStatic fun initialize(context: Context) {}

        @JvmStatic fun getInstance(): TransportEngine = instance
    }
}

class RouteContext(val backendName: String, val extras: ByteArray?, val priority: Urgency)
