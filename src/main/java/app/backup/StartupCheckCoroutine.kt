package app.backup

import core.AppContextHolder
import com.evlarix.authenticatorapp.MainActivity

class StartupCheckCoroutine(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        val status = AppContextHolder.checkStartup()
        // Only a status of 2 or more continues, and the continuation runs on the main thread.
        if (status >= 2) {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                StartupMainCoroutine(activity)()
            }
        }
    }
}
