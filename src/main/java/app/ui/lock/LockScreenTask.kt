/*
 * Mode 0 finishes the lock activity as unlocked; any other mode starts WipeKeysJob on an IO
 * coroutine, passing it a mode-0 task for the same activity.
 */
package app.ui.lock

import core.AppContextHolder
import core.WipeKeysJob
import com.evlarix.authenticatorapp.ui.lock.LockActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LockScreenTask(
    private val activity: LockActivity,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        // launch returns immediately, so execute does not wait for the job.
        when (mode) {
            0 -> {
                activity.finishWithUnlock()
            }
            else -> {
                // The job is handed a mode-0 task for the same activity.
                AppContextHolder.appScope.launch(Dispatchers.IO) { WipeKeysJob(LockScreenTask(activity, 0)).run() }
            }
        }
    }
}
