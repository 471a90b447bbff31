/*
 * Last step of a picker icon load: sets the bitmap on the row's image view, and a null bitmap
 * leaves the image empty.
 */
package account.ui

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView

fun showPickerIcon(
    position: Int,
    holder: BindingViewHolder,
    bitmap: Bitmap?
) {
    // Skipped if the holder was rebound to another position while the bitmap loaded.
    if (holder.position == position) {
        holder.binding.run {
            (iconsImage as AppCompatImageView).setImageBitmap(bitmap)
        }
    }
}
