/*
 * Runnable run on the UI thread that resets one part of a key row.
 */
package app.authkeys.actions

import android.view.View

/** Kind 0 hides a row's edit controls once they have faded out; kind 1 shows that a row has no code. */
class FadeOutEndAction(private val holder: KeyViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // INVISIBLE keeps the controls' space, so the row does not shift.
            0 -> holder.binding.layoutEditMode.visibility = View.INVISIBLE
            else -> holder.binding.codeText.text = ""
        }
    }
}
