/*
 * Handles clicks for the account screen, with the behavior chosen by kind. Any nonzero kind
 * toggles the bottom advanced-options layout between visible and gone, then sets the switch to
 * match. Kind 0 works on the account icon. If no icon is set, it opens the service picker directly
 * through AccountScreenAction with kind 1. Otherwise it shows a two-item dialog: the first item
 * runs that same picker action, and the second runs AccountScreenAction with kind 0 to remove the
 * icon.
 */
package account.ui

import android.content.DialogInterface
import android.view.View
import com.evlarix.authenticatorapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evlarix.authenticatorapp.ui.account.AccountScreenView

class AccountIconClickListener(
    private val view: AccountScreenView,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind != 0) {
            val binding = view.binding
            binding.advancedOptionsBottomLayout.apply {
                visibility = if (visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // The switch is set from the layout's visibility after the toggle, so the switch
            // follows the layout even if the two were out of step before.
            binding.advancedOptionsSwitch.setChecked(binding.advancedOptionsBottomLayout.visibility == View.VISIBLE)
            return
        }
        val pickService = AccountScreenAction(view, 1)

        // An icon counts as present when selectedIcon is non-null or, failing that, serviceDomain
        // is non-null. Only when both are null does the click skip the dialog.
        val hasIcon = view.run {
            accountData.let { accountData ->
                accountData.selectedIcon ?: accountData.serviceDomain
            }
        } != null
        if (!hasIcon) {
            pickService.invoke()
            return
        }
        view.context.let { context ->
            val removeIcon = AccountScreenAction(view, 0)
            val onCancel = {}
            val builder = MaterialAlertDialogBuilder(context)
            val items = arrayOf<CharSequence>(
                context.getString(R.string.Change_Icon),
                context.getString(R.string.Remove_Icon)
            )
            // Option list and cancel button of the dialog
            builder.apply {
                // Index 0 and 1 follow the order of items above, so reordering the array means
                // swapping these branches too.
                setItems(items, DialogInterface.OnClickListener { _, index ->
                    when (index) {
                        0 -> pickService.invoke()
                        1 -> removeIcon.invoke()
                    }
                })
                setNegativeButton(context.getText(R.string.Cancel),
                    DialogInterface.OnClickListener { _, _ -> onCancel() })
            }
            builder.create().show()
        }
    }
}
