package app.keyactions

import android.content.Context
import app.accounts.AccountData
import com.evlarix.authenticatorapp.data.time.TimePrefs
import core.AppContextHolder
import kotlinx.coroutines.launch

/**
 * Deletes a key the way the list does: it moves the key to Recently Deleted by setting its
 * removal date (server time) and saving it.
 */
class DeleteKeyAction(private val context: Context, private val kind: Int, private val key: AccountData) :
    () -> Unit {
    override fun invoke() {
        key.removedDate = TimePrefs.INSTANCE.currentServerTimeMillis
        AppContextHolder.appScope.launch {
            AppContextHolder.getKeyRepository().insertKey(key)
        }
    }
}
