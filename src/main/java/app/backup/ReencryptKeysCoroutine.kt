package app.backup

import app.accounts.AccountData
import android.util.Log
import core.AppContextHolder
import crypto.Crypto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Re-encrypts all stored keys with the current key; runs the action instead when the given key is not usable.
class ReencryptKeysCoroutine(
    val account: AccountData,
    val password: String?,
    val viewModel: BackupViewModel,
    val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Checked before progress is shown, so an unusable password never leaves the progress flag
        // set.
        if (!account.isValidKey(password)) {
            withContext(Dispatchers.Main) { action() }
            return
        }
        withContext(Dispatchers.Main) { viewModel.progressState.value = ProgressState(true, ProgressType.UNLOCKING_KEYS) }

        val start = System.currentTimeMillis()
        val currentKey = viewModel.keystore.getPassword()
        val allKeys = viewModel.keyStore.getAllKeys()
        for (item in allKeys) {
            // Only the keys that the current key does not open but the typed password does.
            if (!item.isValidKey(currentKey) && item.isValidKey(password)) {
                val secret = item.decryptSecret(password)
                val label = item.decryptUsername(password)
                // Items whose secret or label decrypts to null or blank are left as stored.
                if (!secret.isNullOrBlank() && !label.isNullOrBlank()) {
                    // A failed encryption is logged and the item keeps its old values; continue
                    // keeps it out of the plaintext branch.
                    if (currentKey != null) {
                        try {
                            val encryptedSecret = Crypto.encrypt(secret, currentKey)
                            val encryptedLabel = Crypto.encrypt(label, currentKey)
                            item.encrypted = true
                            item.encryptedSecret = encryptedSecret
                            item.encryptedUsername = encryptedLabel
                        } catch (e: Exception) {
                            Log.e(BackupViewModel.TAG, "error encrypting  " + item.id)
                        }
                        continue
                    }
                    // No current key: store the values unencrypted
                    item.encrypted = false
                    item.encryptedSecret = secret
                    item.encryptedUsername = label
                }
            }
        }
        // Every item is written back, including those left untouched.
        viewModel.keyStore.insertKeys(allKeys)

        AppContextHolder.widgetRefresher.scheduleRefresh()
        Log.e(BackupViewModel.TAG, "saving newly encrypted keys DONE " + (System.currentTimeMillis() - start) + "ms")
        withContext(Dispatchers.Main) { viewModel.progressState.value = ProgressState(false) }
    }
}
