/*
 * Turns an optional Kotlin lambda into a dialog click listener. When the action is null, a click
 * does nothing beyond what the dialog does by itself.
 */
package app.dialogs

import android.content.DialogInterface

/** A dialog button: runs its action, if any (kind 1 a confirming button, 2 a cancelling one); the dialog then closes. */
class DialogButtonListener(private val action: (() -> Unit)?, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action?.invoke()
    }
}
