package app.backup

import android.graphics.BitmapFactory
import app.callbacks.CallbackActivity
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2
import com.evlarix.authenticatorapp.MainActivity
import java.io.InputStream

suspend fun MainActivity.decodeQrImage(stream: InputStream, onFailure: Runnable) {
    try {
        // A stream that cannot be decoded gives a null bitmap, which skips scanning without
        // calling onFailure.
        val bitmap = BitmapFactory.decodeStream(stream)
        val image = bitmap?.let { x2_2.f(it) }
        if (image != null) {

            MainActivity.scanBitmap(

                this@decodeQrImage,
                image,
                CallbackActivity(
                    this@decodeQrImage,
                    2,
                    onFailure
                )
            )
        }
    } catch (exception: Exception) {
        // This runs on the IO dispatcher, so the failure action is moved to the UI thread.
        this@decodeQrImage.runOnUiThread(onFailure)
    }
}
