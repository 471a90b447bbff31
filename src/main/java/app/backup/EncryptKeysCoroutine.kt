/*
 * Moves each stored key from oldPassword to newPassword, or to plain values marked unencrypted
 * when newPassword is null. It then writes every key back on the IO dispatcher, schedules a widget
 * refresh and finally resets view-model state on the main dispatcher.
 */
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

        val secret = keyEntry.decryptSecret(oldPassword)
        val username = keyEntry.decryptUsername(oldPassword)

        // An entry whose secret or username decrypts to null or blank keeps its current values.
        if (!secret.isNullOrBlank() && !username.isNullOrBlank()) {

            if (newPassword != null) {

                try {

                    val newSecret = Crypto.encrypt(secret, newPassword)
                    val newUsername = Crypto.encrypt(username, newPassword)
                    // The flag and both fields are set only after both encryptions have succeeded,
                    // so a throw keeps the entry's old values.
                    keyEntry.encrypted = true
                    keyEntry.encryptedSecret = newSecret
                    keyEntry.encryptedUsername = newUsername
                } catch (exception: Exception) {
                    Log.e(BackupViewModel.TAG, "error encrypting  " + keyEntry.id)
                }
            } else {

                // With no new password, the decrypted text goes straight into the encrypted
                // fields.
                keyEntry.encrypted = false
                keyEntry.encryptedSecret = secret
                keyEntry.encryptedUsername = username
            }
        }
    }

    // The whole list is written back, including skipped and failed entries, before the widgets refresh.
    withContext(Dispatchers.IO) { keyStore.insertKeys(keys) }
    AppContextHolder.widgetRefresher.scheduleRefresh()

    val timeEnd = System.currentTimeMillis()
    val delta = timeEnd - timeStart
    Log.e(BackupViewModel.TAG, "saving newly encrypted keys DONE ${delta}ms")

    // resetState runs last, after the keys are saved and the refresh is scheduled.
    Dispatchers.Main { resetState() }
}
