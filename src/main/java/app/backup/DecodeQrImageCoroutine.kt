/*
 * Turns an image stream into a bitmap and passes it to MainActivity.scanBitmap, with a kind 2
 * ResultCallback that carries onFailure.
 */
package app.backup

import android.graphics.BitmapFactory
import app.callbacks.ResultCallback
import com.evlarix.authenticatorapp.MainActivity
import java.io.InputStream
import kotlin.jvm.internal.Ref

suspend fun MainActivity.decodeQrImage(stream: InputStream, onFailure: Runnable) {
    try {
        val bitmap = BitmapFactory.decodeStream(stream)
        // A stream that yields no bitmap ends the call without running onFailure.
        if (bitmap != null) {

            MainActivity.scanBitmap(

                this@decodeQrImage,
                bitmap,
                ResultCallback(
                    this@decodeQrImage,
                    2,
                    // Kind 2 reads the fallback from a ref.
                    Ref.ObjectRef<Runnable>().apply { element = onFailure }
                )
            )
        }
    } catch (exception: Exception) {
        // An exception from decoding or from the scan call runs onFailure on the UI thread.
        this@decodeQrImage.runOnUiThread(onFailure)
    }
}
