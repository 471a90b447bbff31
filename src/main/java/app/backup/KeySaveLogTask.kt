/*
 * Inserts the record through the view model's keyStore and schedules a widget refresh. It then
 * logs the new id with the milliseconds elapsed since startTimeRef was set and returns Log.e's
 * result.
 */
package app.backup

import android.util.Log
import app.accounts.AccountData
import core.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun saveKeyAndLog(store: BackupViewModel, recordRef: Ref.ObjectRef<AccountData>, startTimeRef: Ref.LongRef): Int {
        val keyStore = store.keyStore
        val record = recordRef.element
        // The insert runs on the IO dispatcher. The widgets refresh after it completes.
        val id = withContext(Dispatchers.IO) { keyStore.insertKey(record) }
        AppContextHolder.widgetRefresher.scheduleRefresh()
        // When called from encryptAndSaveKey, this span covers encryption as well as the insert.
        val elapsed = System.currentTimeMillis() - startTimeRef.element
        return Log.e(BackupViewModel.TAG, "key saved $id --- ${elapsed}ms")
    }
