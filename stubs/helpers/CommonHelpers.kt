// Stand-ins for Crashlytics internals that TypedHolder's copies call: CommonUtils' resource lookup,
// lifecycle's LegacySavedStateHandleController.attachHandleIfNeeded (kept in the same object), the
// controller's start task and the report session. Crashlytics is not here: nothing is sent, the
// tasks complete at once.
package helpers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistry
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

object CommonHelpers {
    @JvmStatic fun resourceId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /** Saved-state handles are attached by lifecycle itself; nothing to do here. */
    @JvmStatic fun attachHandle(viewModel: ViewModel?, registry: SavedStateRegistry?, lifecycle: Lifecycle) {}
}

object ControllerTasks {
    @JvmStatic fun start(owner: CrashReports): Task<*> = Tasks.forResult(null)
}

class ReportManager {
    fun sendReports(sessionId: String?, executor: Executor): Task<*> = Tasks.forResult(null)
}

class CrashReports {
    val reportManager = ReportManager()
}

class ReportSession(val owner: CrashReports, val useCurrentId: Boolean)
