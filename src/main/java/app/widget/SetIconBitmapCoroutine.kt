package app.widget

import android.graphics.Bitmap

/** Sets the loaded icon if the holder still shows the same position. */
internal suspend fun setIconBitmap(
    holder: KeyListViewHolder,
    position: Int,
    bitmapRef: kotlin.jvm.internal.Ref.ObjectRef<Bitmap?>
) {
    if (holder.position == position) {
        // A null bitmap clears the icon.
        holder.binding.icon.setImageBitmap(bitmapRef.element)
        // Multiplying by white leaves the bitmap's colours unchanged.
        holder.binding.icon.setColorFilter(android.graphics.Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY)
    }
}
