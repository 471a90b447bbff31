package app.backup

import app.accounts.AccountData
import crypto.Crypto
import kotlin.jvm.internal.Ref

    suspend fun encryptFieldsTask(store: BackupViewModel, recordRef: Ref.ObjectRef<AccountData>){
        // The start time is taken before encryption, so the logged duration covers encryption and
        // the save.
        val startTimeRef = Ref.LongRef().apply { element = System.currentTimeMillis() }
        val key = store.backupStore.getPassword()
        // With no current key, the record is saved with its fields unchanged and its flag not set.
        if (key == null) {
            keySaveLogTask(store,recordRef,startTimeRef)
        } else {
            val r = recordRef.element
            val objectStr1 = r.encryptedSecret
            val objectStr2 = r.encryptedUsername
            try {
                // Both values are encrypted before any field changes. A failure on either one
                // leaves the record and its encrypted flag untouched.
                val encrypt1 = Crypto.encrypt(objectStr1, key)
                val encrypt2 = Crypto.encrypt(objectStr2, key)
                r.encrypted = true
                r.encryptedSecret = encrypt1
                r.encryptedUsername = encrypt2
                keySaveLogTask(store,recordRef,startTimeRef)
            } catch (e: Exception) {
                keySaveLogTask(store,recordRef,startTimeRef)
            }
        }
    }
