package account.ui

import android.content.DialogInterface
import android.view.View
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.account.AccountScreenView

class AccountIconClickListener(
    private val view: AccountScreenView,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any non-zero kind only toggles the icon options panel, then matches the toggle's checked
        // state to the panel.
        if (kind != 0) {
            val binding = view.binding
            binding.iconOptions.apply {
                visibility = if (visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            binding.iconOptionsToggle.setChecked(binding.iconOptions.visibility == View.VISIBLE)
            return
        }
        val action = AccountScreenAction(view, 1)

        val hasIcon = view.run {
            accountData.let { accountData ->
                accountData.customIcon ?: accountData.defaultIcon
            }
        } != null
        // With neither a custom nor a default icon there is nothing to remove, so the service
        // picker (kind 1) opens directly.
        if (!hasIcon) {
            action.invoke()
            return
        }
        view.context.let { context ->
            val accountScreenAction = AccountScreenAction(view, 0)
            // Cancel runs no action of its own.
            val onCancel = {}
            val builder = n4.b_2(context)
            val items = arrayOf<CharSequence>(
                context.getString(R.string.Change_Icon),
                context.getString(R.string.Remove_Icon)
            )
            // Option list and cancel button are written straight into the builder's alert params
            (builder.p as d.j_2).apply {
                l = items
                n = DialogInterface.OnClickListener { _, index ->
                    when (index) {
                        // Indexes follow the items array: 0 changes the icon, 1 removes it.
                        0 -> action.invoke()
                        1 -> accountScreenAction.invoke()
                    }
                }
                i = a.getText(R.string.Cancel)
                j = DialogInterface.OnClickListener { _, _ -> onCancel() }
            }
            builder.e().show()
        }
    }
}
