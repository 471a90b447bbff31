// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning): the text and format ZXing found.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?, val format: Int) {
    /**
     * Always rawValue, unlike ML Kit, which may format it.
     */
    val displayValue: String? get() = rawValue

    companion object {
        const val FORMAT_UNKNOWN = -1
        const val FORMAT_QR_CODE = 256
    }
}
