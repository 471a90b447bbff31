/*
 * Runs one of two account-screen actions chosen by kind. Any nonzero kind opens a dialog that
 * holds a ServicePickerView. Picks go through a ServicePickDelegate to an AccountServiceListener,
 * and the Cancel button calls that same listener's onCanceled. The services list is handed to the
 * picker only once the dialog shows. Kind 0 clears both selectedIcon and serviceDomain, reloads
 * the icon and passes the changed account data to the screen's listener.
 */
package account.ui

import android.app.Dialog
import android.content.DialogInterface
import com.evlarix.authenticatorapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evlarix.authenticatorapp.ui.account.AccountScreenView
import kotlin.jvm.internal.Ref

class AccountScreenAction(
    private val view: AccountScreenView,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        if (kind != 0) {
            val servicesList = view.servicesList
            // With no services list loaded, no dialog is built and the action returns null.
            return if (servicesList == null) {
                null
            } else {
                view.context.let { context ->
                    val onPickCallback = AccountServiceListener(view)
                    // The ref lets the pick delegate dismiss the dialog, which exists only after
                    // create() below.
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    val servicePicker = ServicePickerView(context).apply {
                        listener = ServicePickDelegate(dialogRef, onPickCallback)
                    }
                    MaterialAlertDialogBuilder(context).apply {
                        setTitle("")
                        setView(servicePicker)
                        setNegativeButton(
                            context.resources.getString(R.string.Cancel),
                            DialogInterface.OnClickListener { _, _ -> onPickCallback.onCanceled() }
                        )
                    }.create().also { dialog ->
                        dialogRef.element = dialog
                        // The show listener is attached before show(), so the first display of the
                        // dialog triggers it.
                        dialog.setOnShowListener(
                            ServicesDialogShowListener(servicePicker, servicesList)
                        )
                        dialog.show()
                    }
                }
            }
        } else {
            view.accountData.let { accountData ->
                accountData.serviceDomain = null
                accountData.selectedIcon = null
            }
            // The icon is reloaded only after both fields are cleared, so it reflects the empty
            // state before the listener hears about the change.
            view.loadServiceIcon()
            view.listener?.onAccountDataSet(view.accountData)
            return Unit
        }
    }
}
