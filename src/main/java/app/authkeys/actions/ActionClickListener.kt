/*
 * Handles taps on a key row's edit and delete icons and on service picker entries. The integer
 * action fixed at construction picks the branch, and it also fixes how the untyped owner and
 * keyData are cast. Action 0 sends the key to the screen listener for editing. Action 1 asks for
 * confirmation in a dialog before a DeleteKeyAction runs. Every other action, including the 2 set
 * by the secondary constructor, forwards a ServicePair to the picker's listener.
 */
package app.authkeys.actions

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import account.ui.ServicePickerView
import app.backup.ScreenCallbacks
import app.dialogs.DialogButtonListener
import app.keyactions.DeleteKeyAction
import app.keys.TotpGenerator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.data.services.ServicePair
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView

class ActionClickListener(
    private val owner: FrameLayout,
    private val keyData: Any?,
    private val action: Int
) :
    View.OnClickListener {

    /**
     * Used by the service picker. Action 2 falls into the else branch.
     */
    constructor(keyData: Any?, owner: ServicePickerView) : this(owner, keyData, 2)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val owner = owner as AuthKeysListScreenView
                owner.listener?.let {
                    (it as ScreenCallbacks).onEditKey((keyData as TotpGenerator).key)
                }
            }

            1 -> {
                val owner = owner as AuthKeysListScreenView
                val item = (keyData as TotpGenerator)
                // Recorded before the listener is checked, so it is set even when no listener is
                // attached and no dialog opens.
                owner.pendingRemovedId = item.key.id
                owner.listener?.let {
                    val context = (it as ScreenCallbacks).activity
                    val message =
                        context.getString(R.string.Are_You_Sure) + "\n\n" + context.getString(R.string.Remove_Desc)
                    val deleteText = context.getString(R.string.Delete)
                    val cancelText = context.getString(R.string.Cancel)
                    // The delete action is built up front and handed to the positive button's
                    // listener. The negative button's listener gets no action.
                    val onDelete = DeleteKeyAction(context, 1, item.key)
                    val builder = MaterialAlertDialogBuilder(context)
                    builder.setTitle("")
                    builder.setMessage(message)
                    builder.setPositiveButton(deleteText, DialogButtonListener(onDelete, 1))
                    builder.setNegativeButton(cancelText, DialogButtonListener(null, 2))
                    val dialog = builder.create()
                    // Showing comes before the message lookup below, because an AlertDialog only
                    // installs its content views when shown. An earlier lookup would return null
                    // and the TextView cast would fail.
                    dialog.show()
                    // Centre the confirmation message
                    val messageView = dialog.findViewById<View>(android.R.id.message)
                    (messageView as TextView).gravity = Gravity.CENTER
                }
            }

            else -> {
                val owner = owner as ServicePickerView
                Log.e("r", "click ${(keyData as ServicePair?)?.data} $keyData")
                (keyData as ServicePair?)?.let {
                    owner.listener?.onServicePicked(it)
                }
            }
        }
    }
}
