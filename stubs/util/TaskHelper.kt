// Stand-in for Play services Tasks' Tasks.forResult / Tasks.whenAll (renamed util.TaskHelper), done with
// the served play-services-tasks.
package util

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import tasks.AsyncResultImpl

object TaskHelper {
    @JvmStatic fun completed(value: Any?): AsyncResultImpl = AsyncResultImpl(Tasks.forResult(value))

    @JvmStatic fun allOf(results: List<*>): AsyncResultImpl =
        AsyncResultImpl(Tasks.whenAll(results.map { (it as AsyncResultImpl).task as Task<*> }))
}
