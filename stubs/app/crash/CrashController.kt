// Stand-in for Crashlytics' controller and its background worker: the worker runs what it is given on
// one background thread. Crashlytics itself is not here.
package app.crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class CrashController {
    class BackgroundWorker {
        private val executor = Executors.newSingleThreadExecutor()

        fun submitTask(callable: Callable<*>): Task<*> = Tasks.call(executor, callable)
    }

    @JvmField val backgroundWorker = BackgroundWorker()
}
