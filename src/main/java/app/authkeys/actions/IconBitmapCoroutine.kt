package app.authkeys.actions

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff

internal suspend fun applyIconBitmap(vh: KeyViewHolder, position: Int, bmp: Bitmap?) {
    // Skips results for a holder that has since been rebound. Multiplying by white keeps the
    // bitmap's colours and replaces the earlier tint.
    if (vh.boundPosition == position) {
        vh.binding.serviceIcon.setImageBitmap(bmp)
        vh.binding.serviceIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
    }
}
