package app.backup

import app.accounts.AccountData
import core.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun saveRecordTask(store:BackupViewModel, recordRef: Ref.ObjectRef<AccountData>){
        val keyStore = store.keyStore
        val record = recordRef.element
        // The insert runs on the IO dispatcher. The widgets refresh only after the insert has
        // returned.
        val longValue = withContext(Dispatchers.IO) { keyStore.insertKey(record) }
        AppContextHolder.widgetRefresher.scheduleRefresh()
    }
