// Stand-ins for Firebase measurement / Crashlytics internals that app.core.TaggedHolder's copies call:
// the upload network callback and upload service, the measurement context type, and Crashlytics'
// submit-reports callable (nothing to submit here: it returns null).
package app.measurement

import app.core.TaggedHolder
import java.util.concurrent.Callable

interface NetworkCallback {
    fun reportError(url: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?)
}

interface UploadService {
    fun onUploadComplete(success: Boolean, status: Int, error: Throwable?, response: ByteArray?)
}

class MeasurementContext

class TaggedCallable(@JvmField val owner: TaggedHolder, @JvmField val kind: Int, @JvmField val value: Boolean?) : Callable<Any?> {
    override fun call(): Any? = null
}
