// Stand-in for ML Kit's detection callable (com.google.mlkit:barcode-scanning internals), under the
// name MainActivity.scanBitmap calls: runs the scanner's detector on one image.
package detection

import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import images.InputImageData
import java.util.concurrent.Callable

class DetectTask(private val scanner: BarcodeScannerImpl, private val image: InputImageData) : Callable<List<Barcode>> {
    override fun call(): List<Barcode> = scanner.delegate.detect(image)
}
