/*
 * Acts on the Uri from an activity result according to the target fixed at construction. Target 0
 * decodes a QR code from the picked image, 1 exports a backup to the Uri, and any other value
 * imports a backup from it. The export and import results are observed with the activity as owner,
 * through a kind 0 CallbackObserver that wraps a MainActivityCallback. A null Uri makes every
 * branch do nothing.
 */
package app.backup

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import core.AppContextHolder
import com.evlarix.authenticatorapp.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityResultHandler(val activity: MainActivity, val target: Int) :
    ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        when (target) {
            0 -> {
                // Decode a QR code from the picked image
                if (result != null) {
                    // The image branch goes on only when the Uri has a path, even though the
                    // stream is opened from the Uri itself rather than from the path.
                    val path = result.path
                    if (path != null) {
                        val context = AppContextHolder.context
                        val resolver = context.contentResolver
                        // The stream is opened here on the calling thread; only the bitmap
                        // decoding moves to the IO dispatcher below.
                        val stream = resolver.openInputStream(result)
                        if (stream != null) {
                            // The tag 3 runnable goes to decodeQrImage, which posts it to the UI
                            // thread if decoding throws.
                            val onFailure: Runnable = MainActivityRunnable(activity, 3)
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.decodeQrImage(stream, onFailure)
                            }
                        }
                    }
                }
            }
            1 -> {
                if (result != null) {
                    activity.viewModel.exportBackup(result)
                        .observe(
                            activity,
                            CallbackObserver(
                                0,
                                MainActivityCallback(
                                    activity,
                                    1
                                )
                            )
                        )
                }
            }
            else -> {
                if (result != null) {
                    // Import hands importBackup its own tag 2 callback, separate from the tag 3
                    // callback that observes the returned result.
                    activity.viewModel.importBackup(
                        result,
                        MainActivityCallback(
                            activity,
                            2
                        )
                    )
                        .observe(
                            activity,
                            CallbackObserver(
                                0,
                                MainActivityCallback(
                                    activity,
                                    3
                                )
                            )
                        )
                }
            }
        }
    }
}
