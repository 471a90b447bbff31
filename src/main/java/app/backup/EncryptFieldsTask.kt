package app.backup

import app.accounts.AccountData
import app.crypto.CipherUtils
import kotlin.jvm.internal.Ref

    suspend fun encryptFieldsTask(store: BackupViewModel, recordRef: Ref.ObjectRef<AccountData>){
        // The start time is taken before encryption, so the logged duration covers encryption and
        // the save.
        val startTimeRef = Ref.LongRef().apply { element = System.currentTimeMillis() }
        val key = store.backupStore.currentKey()
        // With no current key, the record is saved with its fields unchanged and its flag not set.
        if (key == null) {
            keySaveLogTask(store,recordRef,startTimeRef)
        } else {
            val r = recordRef.element
            val objectStr1 = r.secretFieldOne
            val objectStr2 = r.secretFieldTwo
            try {
                // Both values are encrypted before any field changes. A failure on either one
                // leaves the record and its encrypted flag untouched.
                val encrypt1 = CipherUtils.encrypt(objectStr1, key)
                val encrypt2 = CipherUtils.encrypt(objectStr2, key)
                r.encrypted = true
                r.secretFieldOne = encrypt1
                r.secretFieldTwo = encrypt2
                keySaveLogTask(store,recordRef,startTimeRef)
            } catch (e: Exception) {
                keySaveLogTask(store,recordRef,startTimeRef)
            }
        }
    }
