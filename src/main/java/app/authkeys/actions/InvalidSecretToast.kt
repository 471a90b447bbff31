/*
 * Shows the invalid-secret message for the key list, with view.toast holding the one toast on
 * screen.
 */
package app.authkeys.actions

import android.widget.Toast
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView

/**
 * A key that the current master password opens but that gives no code (its secret cannot make
 * one): says so in a toast, replacing the previous one.
 */
fun showInvalidSecretToast(view: AuthKeysListScreenView) {
    // Cancelling first keeps repeated taps from stacking toasts.
    view.toast?.cancel()
    val toast = Toast.makeText(view.context, R.string.Invalid_secret_msg, Toast.LENGTH_SHORT)
    view.toast = toast
    toast.show()
}
