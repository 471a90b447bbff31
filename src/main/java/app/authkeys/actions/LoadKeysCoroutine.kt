package app.authkeys.actions

import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.AppContextHolder

suspend fun loadKeys(
    holder: KeyViewHolder,
    view: AuthKeysListScreenView,
    keyStore: TotpGenerator
) {
    // A null code routes to one of two prompts instead of the copy hint.
    val otp = keyStore.currentCode()
    if (otp != null) {
        withContext(Dispatchers.Main) {
            showCopyHint(holder, view, otp)
        }
    } else {
        val key = AppContextHolder.getKeystoreRepository().getPassword()
        // The repository's current key gets the setup prompt; any other key gets the password
        // unlock prompt.
        if (keyStore.key.isValidKey(key)) {
            withContext(Dispatchers.Main) { promptSetup(view) }
        } else {
            withContext(Dispatchers.Main) { unlockKeyPrompt(view, keyStore) }
        }
    }
}
