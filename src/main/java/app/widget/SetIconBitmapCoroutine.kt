package app.widget

import android.graphics.Bitmap

/** Sets the loaded icon if the holder still shows the same position. */
internal suspend fun setIconBitmapCoroutine(
    owner: KeyListViewHolder,
    appWidgetId: Int,
    bitmapRef: kotlin.jvm.internal.Ref.ObjectRef<Bitmap?>
) {
    if (owner.position == appWidgetId) {
        // A null bitmap clears the icon.
        owner.owner.icon.setImageBitmap(bitmapRef.element)
        // -1 is opaque white, and multiplying by white leaves the bitmap's colours unchanged.
        owner.owner.icon.setColorFilter(-1, android.graphics.PorterDuff.Mode.MULTIPLY)
    }
}
