// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), under the name
// MainActivity.scanBitmap calls: a bitmap and its size.
package images

import android.graphics.Bitmap

/**
 * ML Kit's InputImage also keeps a rotation in degrees; this keeps only the bitmap and its size.
 */
class InputImageData(@JvmField val bitmap: Bitmap) {
    val width: Int = bitmap.width
    val height: Int = bitmap.height
}
