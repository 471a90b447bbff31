/*
 * Suspend function object that stores the key held in itemRef through the view model's key store,
 * then schedules a widget refresh.
 */
package app.backup

import app.accounts.AccountData
import core.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The key is read from the ref when invoke runs, not at construction. Whatever itemRef.element
 * holds at that moment is what gets saved.
 */
class SaveKeyCoroutine(
    private val viewModel: BackupViewModel,
    private val itemRef: Ref.ObjectRef<AccountData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.keyStore.insertKey(itemRef.element)
        // The widgets refresh only after the insert has returned.
        AppContextHolder.widgetRefresher.scheduleRefresh()
    }
}
