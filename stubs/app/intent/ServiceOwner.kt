// Stand-in for ads-adservices-java's MeasurementManagerFutures implementation (app.intent.ServiceOwner)
// and the measurement API it wraps (status, registerSource, registerTrigger), which app/intent's
// coroutines call. AdServices is absent here: the status is 0 (not enabled) and registrations do nothing.
package app.intent

import android.net.Uri
import android.view.InputEvent

class ServiceOwner(@JvmField val api: MeasurementApi = MeasurementApi()) {
    open class MeasurementApi {
        open suspend fun fetchStatus(): Int = 0

        open suspend fun registerUri(uri: Uri?) {}

        open suspend fun registerEvent(uri: Uri?, event: InputEvent?) {}
    }
}
