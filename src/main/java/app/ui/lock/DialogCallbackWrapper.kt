package app.ui.lock

import android.app.Dialog
import app.ui.handlers.SecurityPasswordCallback
import kotlin.jvm.internal.Ref

/**
 * Callbacks for password prompt dialog.
 */
class DialogCallbackWrapper(
    private val dialogRef: Ref.ObjectRef<*>,
    private val next: SecurityPasswordCallback?,
) : DialogCallback {

    override fun onPositive() {
        (dialogRef.element as Dialog?)?.dismiss()
        next?.onPositive()
    }

    override fun onNegative() {
        (dialogRef.element as Dialog?)?.dismiss()
        next?.onNegative()
    }
}
