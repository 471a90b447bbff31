/*
 * When the dialog appears, posts a ViewActionRunnable on the password view 100 ms later, with
 * action 3 in mode 0 and action 2 otherwise.
 */
package app.ui.lock

import android.content.DialogInterface
import app.ui.ViewActionRunnable
import kotlin.jvm.internal.Ref

/**
 * Callbacks for password prompt dialog.
 */
class DialogShowListener(
    private val mode: Int,
    private val view: Ref.ObjectRef<*>,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (mode) {
            0 -> {
                val passwordInput = view.element as PasswordPromptView
                // The runnable gets the ref itself, not the view, so it reads element when it
                // runs.
                passwordInput.postDelayed(ViewActionRunnable(3, view), 100L)
            }
            else -> {
                val passwordInput = view.element as PasswordPromptView
                passwordInput.postDelayed(ViewActionRunnable(2, view), 100L)
            }
        }
    }
}
