// Stand-in for ML Kit's log-sending runnable (com.google.mlkit:vision-common internals), under the name
// MainActivity.scanBitmap calls: nothing is sent anywhere; the event is kept by its logger and logged.
package logging

import android.util.Log
import vision.LogEvent
import vision.VisionLogger

class LogRunnable(
    private val logger: VisionLogger,
    private val payload: Any,
    private val event: LogEvent,
    private val version: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        logger.sent.add(event)
        Log.d("MLKit", "${logger.libraryName} $version: $event")
    }
}
