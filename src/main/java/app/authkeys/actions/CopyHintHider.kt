/*
 * Runnable that takes a row's copied label out of the layout by setting it GONE.
 */
package app.authkeys.actions

import android.view.View

/** Hides a row's "copied" hint (posted 3 s after the copy). */
class CopyHintHider(private val holder: KeyViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        holder.binding.copiedText.visibility = View.GONE
    }
}
