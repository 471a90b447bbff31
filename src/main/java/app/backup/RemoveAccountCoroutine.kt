package app.backup

import app.accounts.AccountData
import core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BackupViewModel.removeAccount(accountData: AccountData) {

    val keyId = accountData.id
    // The widgets refresh only after the delete on the IO dispatcher has completed.
    withContext(Dispatchers.IO) { keyStore.deleteKey(keyId) }

    AppContextHolder.widgetRefresher.scheduleRefresh()
}
