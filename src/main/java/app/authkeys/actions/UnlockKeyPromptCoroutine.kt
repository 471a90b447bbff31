/*
 * Asks for a password before a locked key can be used, opening a prompt dialog whose callback
 * receives the generator's key and the host activity.
 */
package app.authkeys.actions

import app.backup.ScreenCallbacks
import app.backup.PasswordCallback
import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import app.internal.PasswordPromptDialog

suspend fun unlockKeyPrompt(
    view: AuthKeysListScreenView,
    keyData: TotpGenerator
) {
    val listener = view.listener
    // With no listener attached, nothing is shown and the call returns silently.
    if (listener != null) {
        val key = keyData.key
        // Throws ClassCastException if the listener does not implement ScreenCallbacks.
        val callbacks = listener as ScreenCallbacks
        PasswordPromptDialog.show(
            callbacks.activity,
            callbacks.activity.getString(R.string.Enter_pass_to_unlock_key),
            PasswordCallback(callbacks.activity, key)
        )
    }
}
