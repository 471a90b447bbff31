package app.backup

import android.util.Log
import core.AppContextHolder
import crypto.Crypto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.withContext

suspend fun BackupViewModel.encryptKeys(oldPassword: String, newPassword: String?) {

    val timeStart = System.currentTimeMillis()

    val keys = keyStore.getAllKeys()

    for (keyEntry in keys) {

        val first = keyEntry.decryptSecret(oldPassword)
        val second = keyEntry.decryptUsername(oldPassword)

        // Entries whose values come back null or blank are skipped here but are still written back
        // below.
        if (!first.isNullOrBlank() && !second.isNullOrBlank()) {

            if (newPassword != null) {

                try {

                    // Both values are encrypted before any field is assigned, so a failure on
                    // either leaves the entry unchanged.
                    val newFirst = Crypto.encrypt(first, newPassword)
                    val newSecond = Crypto.encrypt(second, newPassword)
                    keyEntry.encrypted = true
                    keyEntry.encryptedSecret = newFirst
                    keyEntry.encryptedUsername = newSecond
                } catch (exception: Exception) {
                    Log.e(BackupViewModel.TAG, "error encrypting  " + keyEntry.id)
                }
            } else {

                // A null newPassword stores the decrypted values unencrypted.
                keyEntry.encrypted = false
                keyEntry.encryptedSecret = first
                keyEntry.encryptedUsername = second
            }
        }
    }

    // The whole list is written back, including skipped and failed entries, before the widgets refresh.
    withContext(Dispatchers.IO) { keyStore.insertKeys(keys) }
    AppContextHolder.widgetRefresher.scheduleRefresh()

    val timeEnd = System.currentTimeMillis()
    val delta = timeEnd - timeStart
    Log.e(BackupViewModel.TAG, "saving newly encrypted keys DONE ${delta}ms")

    Dispatchers.Main { resetState() }
}
