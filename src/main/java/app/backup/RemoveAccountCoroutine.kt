package app.backup

import app.authkeys.actions.AccountData
import core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BackupViewModel.removeAccount(accountData: AccountData) {

    val keyId = accountData.id
    // The flush runs only after the delete on the IO dispatcher has completed.
    withContext(Dispatchers.IO) { keyStore.deleteKey(keyId) }

    AppContextHolder.flush()
}
