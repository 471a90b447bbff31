/*
 * Shows a service icon on the account screen and turns the small button over it into a remove
 * control. The button's background and glyph colours come from the current theme of the view's
 * context.
 */
package account.ui

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.account.AccountScreenView
import utils.getThemeColor

/**
 * This touches views, so callers run it on the main dispatcher. A null bitmap clears the image,
 * but the remove button is still styled.
 */
suspend fun applyAccountIcon(view: AccountScreenView, bitmap: Bitmap?) {
    view.binding.apply {
        serviceIcon.setImageBitmap(bitmap)
        // Multiplying by white leaves the bitmap's colours unchanged.
        serviceIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

        // The tint is resolved on each call from a theme attribute, so it follows the active
        // theme.
        ColorStateList.valueOf(
            getThemeColor(view.context, R.attr.account_icon_remove_bg_color)
        ).let { colors ->
            serviceIconAction.backgroundTintList = colors
        }

        // The glyph gets its own theme colour, separate from the background tint set above.
        serviceIconAction.apply {
            setColorFilter(
                getThemeColor(view.context, R.attr.account_icon_remove_color)
            )
            setImageResource(R.drawable.ic_remove_32)
        }
    }
}
