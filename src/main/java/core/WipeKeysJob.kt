/*
 * Wipes stored keys as a coroutine. It stamps lastModified with the time corrected by the server
 * offset, deletes all keys, removes the saved password, sets a lock flag to false, and finally
 * calls onDone on the main dispatcher.
 */
package core

import android.content.Context
import com.evlarix.authenticatorapp.data.time.TimePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Because the class is a suspend function type, an instance can be passed directly where a
 * CoroutineScope block is expected.
 */
class WipeKeysJob(private val onDone: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Records the modification time, deletes the keys and clears the saved password.
     */
    suspend fun run() {
        val keys = AppContextHolder.getKeyRepository()

        val currentTime = TimePrefs.INSTANCE.currentServerTimeMillis

        // Record when the database was last modified
        val databasePrefs = AppContextHolder.context.getSharedPreferences("DatabasePrefs", Context.MODE_PRIVATE)
        databasePrefs.edit().putLong("lastModified", currentTime).apply()

        keys.deleteAllKeys()

        AppContextHolder.getKeystoreRepository().prefs.edit().remove("password").apply()

        val lockPrefs = AppContextHolder.context.getSharedPreferences("lckpf", Context.MODE_PRIVATE)
        lockPrefs.edit().putBoolean("ndi5nkubfd", false).apply()

        // onDone runs only after every earlier step has finished without throwing, and it runs on
        // the main thread.
        withContext(Dispatchers.Main) { onDone() }
    }
}
