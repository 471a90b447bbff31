/*
 * Encrypts a record's secret and username with the keystore password when there is one. Every
 * path, including a missing key or a thrown exception, ends in saveKeyAndLog, so the record is
 * saved either way.
 */
package app.backup

import app.accounts.AccountData
import crypto.Crypto
import kotlin.jvm.internal.Ref

    suspend fun encryptAndSaveKey(store: BackupViewModel, recordRef: Ref.ObjectRef<AccountData>){
        val startTimeRef = Ref.LongRef().apply { element = System.currentTimeMillis() }
        val key = store.keystore.getPassword()
        if (key == null) {
            saveKeyAndLog(store,recordRef,startTimeRef)
        } else {
            val record = recordRef.element
            val secret = record.encryptedSecret
            val username = record.encryptedUsername
            // Both values are encrypted before any field changes, so if either call throws, the
            // record keeps its original fields and encrypted flag.
            try {
                val encryptedSecret = Crypto.encrypt(secret, key)
                val encryptedUsername = Crypto.encrypt(username, key)
                record.encrypted = true
                record.encryptedSecret = encryptedSecret
                record.encryptedUsername = encryptedUsername
                saveKeyAndLog(store,recordRef,startTimeRef)
            } catch (e: Exception) {
                saveKeyAndLog(store,recordRef,startTimeRef)
            }
        }
    }
