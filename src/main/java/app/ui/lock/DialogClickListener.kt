/*
 * Handles dialog clicks in two ways set by mode: mode 0 reports the typed password to a listener,
 * and any other mode runs one of two functions picked by the clicked index.
 */
package app.ui.lock

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Click listener for the password prompt dialog and for two-item choice dialogs.
 */
class DialogClickListener(
    private val target: Any?,
    private val mode: Int,
    private val extra: Any?,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                val listener = target as PasswordPromptListener?
                @Suppress("UNCHECKED_CAST")
                val pwHolder = extra as Ref.ObjectRef<PasswordPromptView>
                // The password view is read from the ref at click time; with no listener nothing
                // happens.
                listener?.onPasswordEntered(PasswordPromptView.readPassword(pwHolder.element))
            }
            else -> {
                val onPrimary = target as Function0<*>?
                val onSecondary = extra as Function0<*>?
                when (which) {
                    // Only indexes 0 and 1 act; negative button ids such as BUTTON_POSITIVE match
                    // neither.
                    0 -> onPrimary?.invoke()
                    1 -> onSecondary?.invoke()
                }
            }
        }
    }
}
