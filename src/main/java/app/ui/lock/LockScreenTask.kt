package app.ui.lock

import core.AppContextHolder
import core.ClearSessionJob
import fb.e0_2
import kotlinx.coroutines.launch

class LockScreenTask(
    private val activity: LockActivity,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        when (mode) {
            0 -> {
                activity.finishWithUnlock()
            }
            else -> {
                // The job is handed a mode-0 task for the same activity.
                AppContextHolder.appScope.launch(e0_2.b, block = ClearSessionJob(LockScreenTask(activity, 0), null))
            }
        }
    }
}
