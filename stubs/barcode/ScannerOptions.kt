// Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning), under the name
// MainActivity.scanBitmap calls: the barcode formats to look for (256 = QR code, 0 = all).
package barcode

import java.util.concurrent.Executor

data class ScannerOptions(val formats: Int, val enableAllPotentialBarcodes: Boolean, val executor: Executor?)
