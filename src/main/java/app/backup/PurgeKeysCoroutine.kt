/*
 * Suspend function object that deletes the given key ids through the view model's key store in a
 * single call.
 */
package app.backup

import kotlinx.coroutines.CoroutineScope

class PurgeKeysCoroutine(
    private val viewModel: BackupViewModel,
    private val ids: List<Long>
) : suspend (CoroutineScope) -> Unit {
    /** Deletes the keys with these ids (the purge of keys removed more than 30 days ago). */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.keyStore.deleteKeys(ids)
    }
}
