/*
 * Runs AppContextHolder.startup() and, for any returned status of 2 or more, switches to the main
 * thread to run StartupReviewCoroutine with the activity.
 */
package app.backup

import core.AppContextHolder
import com.evlarix.authenticatorapp.MainActivity
import kotlinx.coroutines.CoroutineScope

class StartupCheckCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = AppContextHolder.startup()
        if (status >= 2) {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, javaBlock(StartupReviewCoroutine(activity, null)))
        }
    }
}
