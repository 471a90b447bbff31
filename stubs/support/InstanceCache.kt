// Stand-in for ML Kit's lazy instance map (com.google.mlkit:common internals), under the name
// MainActivity.scanBitmap calls: one object per key, made on first use (kind 1 detectors, kind 2 loggers).
package support

import barcode.ScannerOptions
import barcodeclient.ScannerDelegate
import vision.LoggingOptions
import vision.VisionLogger

class InstanceCache(private val kind: Int) {
    private val instances = HashMap<Any, Any>()

    @Synchronized
    fun get(key: Any): Any = instances.getOrPut(key) {
        when (kind) {
            1 -> ScannerDelegate(key as ScannerOptions)
            else -> VisionLogger(key as LoggingOptions)
        }
    }
}
