// Stand-ins for Crashlytics internals that TypedHolder's copies call (renamed helpers.*): CommonUtils'
// resource lookup (R8-merged with lifecycle's LegacySavedStateHandleController.attachHandleIfNeeded),
// the controller's start task and the report session. Crashlytics is not here: nothing is sent, the
// tasks complete at once.
package helpers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistry
import tasks.AsyncResultImpl
import util.TaskHelper
import java.util.concurrent.Executor

object CommonHelpers {
    @JvmStatic fun resourceId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /** Saved-state handles are attached by lifecycle itself; nothing to do here. */
    @JvmStatic fun attachHandle(viewModel: ViewModel?, registry: SavedStateRegistry?, lifecycle: Lifecycle) {}
}

object ControllerTasks {
    @JvmStatic fun start(owner: CrashReports): AsyncResultImpl = TaskHelper.completed(null)
}

class ReportManager {
    fun sendReports(sessionId: String?, executor: Executor): AsyncResultImpl = TaskHelper.completed(null)
}

class CrashReports {
    val reportManager = ReportManager()
}

class ReportSession(val owner: CrashReports, val useCurrentId: Boolean)
