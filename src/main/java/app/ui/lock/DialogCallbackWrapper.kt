/*
 * Dismisses whatever dialog dialogRef holds when called, then forwards success or cancel to next,
 * so the dialog may be set after construction.
 */
package app.ui.lock

import android.app.Dialog
import kotlin.jvm.internal.Ref

/**
 * Callbacks for password prompt dialog.
 */
class DialogCallbackWrapper(
    private val dialogRef: Ref.ObjectRef<*>,
    private val next: DialogCallback?,
) : DialogCallback {

    override fun onSuccess() {
        (dialogRef.element as Dialog?)?.dismiss()
        next?.onSuccess()
    }

    override fun onCancel() {
        (dialogRef.element as Dialog?)?.dismiss()
        next?.onCancel()
    }
}
