package app.backup

import app.accounts.AccountData
import core.AppContextHolder
import kotlin.jvm.internal.Ref

class SyncCoroutine(
    private val viewModel: BackupViewModel,
    private val itemRef: Ref.ObjectRef<AccountData>
) {
    suspend operator fun invoke() {
        viewModel.keyRepository.insertKey(itemRef.element)
        // Sync starts only after the insert has returned.
        AppContextHolder.sync()
    }
}
