/*
 * Loads a service icon from assets, then switches to Main and passes it to setIconBitmap, which
 * applies it only while the holder still shows that position.
 */
package app.widget

import android.graphics.Bitmap
import utils.loadAssetBitmap
import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity
import kotlinx.coroutines.withContext

/** Loads the service icon from assets and applies it on the main thread. */
internal suspend fun loadServiceIcon(
    activity: KeyListWidgetConfigureActivity,
    serviceIconRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    holder: KeyListViewHolder,
    position: Int
) {
    val bitmapRef = kotlin.jvm.internal.Ref.ObjectRef<Bitmap?>()
    // A failed load leaves null, which is still handed on.
    bitmapRef.element = loadAssetBitmap(activity, "services/${serviceIconRef.element}.png")
    withContext(kotlinx.coroutines.Dispatchers.Main) {
        setIconBitmap(holder, position, bitmapRef)
    }
}
