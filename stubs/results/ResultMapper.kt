// Stand-in for ML Kit's result mapping continuation (com.google.mlkit:barcode-scanning internals),
// under the name MainActivity.scanBitmap calls: passes the detected barcodes on, or the failure.
package results

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl

class ResultMapper(
    private val scanner: BarcodeScannerImpl,
    private val imageWidth: Int,
    private val imageHeight: Int
) : Continuation<List<Barcode>, List<Barcode>> {
    override fun then(task: Task<List<Barcode>>): List<Barcode> {
        task.exception?.let { throw it }
        return task.result ?: emptyList()
    }
}
