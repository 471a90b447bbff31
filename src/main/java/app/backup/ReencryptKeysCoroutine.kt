package app.backup

import accounts.AccountData
import android.util.Log
import crypto.CryptoUtils
import di.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Re-encrypts all stored keys with the current key; runs the action instead when the given key is not usable.
class ReencryptKeysCoroutine(
    val account: AccountData,
    val alias: String?,
    val viewModel: BackupViewModel,
    val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Checked before progress is shown, so an unusable alias never leaves the progress flag
        // set.
        if (!account.isValidKey(alias)) {
            withContext(Dispatchers.Main) { action() }
            return
        }
        withContext(Dispatchers.Main) { viewModel.progressState.value = ProgressState(true) }

        val t = System.currentTimeMillis()
        val currentKey = viewModel.backupStore.currentKey()
        val allKeys = viewModel.keyStore.getAll()
        for (item in allKeys) {
            // This condition does not depend on the item; when it is false, every item is written
            // back unchanged.
            if (!account.isValidKey(currentKey) && account.isValidKey(alias)) {
                val secret = item.decryptedSecret(alias)
                val label = item.decryptedLabel(alias)
                // Items whose secret or label decrypts to null or blank are left as stored.
                if (!secret.isNullOrBlank() && !label.isNullOrBlank()) {
                    // A failed encryption is logged and the item keeps its old values; continue
                    // keeps it out of the plaintext branch.
                    if (currentKey != null) {
                        try {
                            val encryptedSecret = CryptoUtils.encrypt(secret, currentKey)
                            val encryptedLabel = CryptoUtils.encrypt(label, currentKey)
                            item.encrypted = true
                            item.secret = encryptedSecret
                            item.label = encryptedLabel
                        } catch (e: Exception) {
                            Log.e(BackupViewModel.TAG, "error encrypting  " + item.name)
                        }
                        continue
                    }
                    // No current key: store the values unencrypted
                    item.encrypted = false
                    item.secret = secret
                    item.label = label
                }
            }
        }
        // Every item is written back, including those left untouched.
        viewModel.keyStore.insert(allKeys)

        ServiceLocator.notifyKeysChanged()
        Log.e(BackupViewModel.TAG, "saving newly encrypted keys DONE " + (System.currentTimeMillis() - t) + "ms")
        withContext(Dispatchers.Main) { viewModel.progressState.value = ProgressState(false) }
    }
}
