package account.ui

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView

fun ShowIconCoroutine(
    position: Int,
    adapter: BindingViewHolder,
    bitmap: Bitmap?
) {
    // Skipped if the holder was rebound to another position while the bitmap loaded.
    if (adapter.position == position) {
        adapter.binding.run {
            (iconsImage as AppCompatImageView).setImageBitmap(bitmap)
        }
    }
}
