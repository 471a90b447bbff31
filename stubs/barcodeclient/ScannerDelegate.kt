// Stand-ins for ML Kit barcode-scanning internals (com.google.mlkit:barcode-scanning) under the names
// MainActivity.scanBitmap calls: the detector (ScannerDelegate), which decodes with ZXing, the
// component that caches detectors (ScannerFactory) and the bundled-model check (BundleCheck).
package barcodeclient

import barcode.ScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import images.InputImageData
import mlcommon.BackgroundExecutor
import support.InstanceCache
import java.util.concurrent.Executor

/** Finds barcodes in an image by handing its pixels to ZXing. */
class ScannerDelegate(private val options: ScannerOptions) {
    fun detect(image: InputImageData): List<Barcode> {
        val bitmap = image.bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        val hints = HashMap<DecodeHintType, Any>()
        hints[DecodeHintType.TRY_HARDER] = true
        // Asking for QR narrows the hints to QR alone and drops any other formats asked with it.
        // Without QR, ZXing tries every format it knows, whereas ML Kit keeps to the formats
        // asked.
        if (options.formats and Barcode.FORMAT_QR_CODE != 0 && options.formats != 0xFFFF) {
            hints[DecodeHintType.POSSIBLE_FORMATS] = listOf(BarcodeFormat.QR_CODE)
        }
        val reader = MultiFormatReader()
        for (luminance in listOf(source, source.invert())) {
            try {
                val result = reader.decode(BinaryBitmap(HybridBinarizer(luminance)), hints)
                val format = if (result.barcodeFormat == BarcodeFormat.QR_CODE) Barcode.FORMAT_QR_CODE else Barcode.FORMAT_UNKNOWN
                // Returns at most one barcode, typed QR or unknown, whereas ML Kit's scanner can
                // return several with their own formats.
                return listOf(Barcode(result.text, format))
            } catch (e: ReaderException) {
                // nothing found this way: try the inverted image, then report none
            } finally {
                reader.reset()
            }
        }
        return emptyList()
    }
}

/** The barcode component: a detector per options, and the executor detection runs on. */
class ScannerFactory {
    @JvmField val cache = InstanceCache(1)
    @JvmField val executors = ExecutorSelector()

    class ExecutorSelector {
        @JvmField val provider = ExecutorProvider()
    }

    class ExecutorProvider {
        fun get(): Executor = BackgroundExecutor.INSTANCE
    }
}

object BundleCheck {
    /** This stand-in's model is always "bundled": ZXing ships in the app. */
    @JvmStatic fun isBundled(): Boolean = true
}
