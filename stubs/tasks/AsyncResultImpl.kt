// Stand-ins for Play services Tasks' SuccessContinuation and Task implementation (renamed
// tasks.ResultContinuation and tasks.AsyncResultImpl), as Crashlytics' copies in TypedHolder use them:
// the result wraps a real Task of the served play-services-tasks.
package tasks

import com.google.android.gms.tasks.Task

class AsyncResultImpl(val task: Task<*>)

interface ResultContinuation {
    fun buildSettingsTask(value: Any?): AsyncResultImpl
}
