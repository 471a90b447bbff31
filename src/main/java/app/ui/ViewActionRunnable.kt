/*
 * Runs a view action on whatever the shared ObjectRef holds when run is called: kinds 0 and 1 hide
 * an image view, and any other kind focuses the password field of a PasswordPromptView and opens
 * the keyboard for it.
 */
package app.ui

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.internal.KeyboardUtils
import app.ui.lock.PasswordPromptView
import kotlin.jvm.internal.Ref

internal class ViewActionRunnable(
    private val kind: Int,
    private val holder: Ref.ObjectRef<*>
) : Runnable {
    override fun run() {
        when (kind) {
            // INVISIBLE hides the image but keeps its layout space.
            0 -> {
                (holder.element as AppCompatImageView).visibility = View.INVISIBLE
            }
            1 -> {
                (holder.element as AppCompatImageView).visibility = View.INVISIBLE
            }
            2 -> {
                ((holder.element as PasswordPromptView).binding.editTextEditPassword as AppCompatEditText).requestFocus()
                // Focus is requested first so the keyboard shown next has a focused field to
                // target; the same two steps run for every kind but 0 and 1.
                KeyboardUtils.showKeyboard((holder.element as PasswordPromptView).binding.editTextEditPassword as AppCompatEditText)
            }
            else -> {
                ((holder.element as PasswordPromptView).binding.editTextEditPassword as AppCompatEditText).requestFocus()
                KeyboardUtils.showKeyboard((holder.element as PasswordPromptView).binding.editTextEditPassword as AppCompatEditText)
            }
        }
    }
}
