/*
 * Reacts to a tap on a key row. The code is computed on the caller's dispatcher, and the result
 * picks one of three UI reactions on the main thread.
 */
package app.authkeys.actions

import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.AppContextHolder

suspend fun copyCodeOrPrompt(
    holder: KeyViewHolder,
    view: AuthKeysListScreenView,
    keyData: TotpGenerator
) {
    // A null code routes to one of two prompts instead of the copy hint.
    val code = keyData.currentCode()
    if (code != null) {
        withContext(Dispatchers.Main) {
            showCopyHint(holder, view, code)
        }
    } else {
        // The password is read only when there is no code, to tell a locked key apart from one
        // whose secret yields no code.
        val password = AppContextHolder.getKeystoreRepository().getPassword()
        // A key that the master password opens gets the invalid-secret toast; any other key gets
        // the password unlock prompt.
        if (keyData.key.isValidKey(password)) {
            withContext(Dispatchers.Main) { showInvalidSecretToast(view) }
        } else {
            withContext(Dispatchers.Main) { unlockKeyPrompt(view, keyData) }
        }
    }
}
