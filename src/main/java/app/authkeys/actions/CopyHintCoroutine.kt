/*
 * Copies a code to the clipboard, then fades in the row's copied label and schedules the holder's
 * hider to run after 3000 ms.
 */
package app.authkeys.actions

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.util.copyToClipboard
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView

suspend fun showCopyHint(
    holder: KeyViewHolder,
    view: AuthKeysListScreenView,
    code: String?
) {
    val context = view.context
    copyToClipboard(context, code ?: "")
    val copied = holder.binding.copiedText as AppCompatTextView
    copied.visibility = View.VISIBLE
    copied.alpha = 0f
    copied.animate()
        .alpha(1f)
        .start()
    // Cancelling the pending hider first means repeated taps restart the three-second window
    // instead of hiding early.
    copied.removeCallbacks(holder.copyHintHider)
    copied.postDelayed(holder.copyHintHider, 3000L)
}
