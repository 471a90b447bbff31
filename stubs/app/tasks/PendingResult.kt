// Stand-ins for Play services Tasks' Task, its implementation, Continuation, SuccessContinuation and
// TaskCompletionSource (renamed app.tasks.*): a PendingResult wraps a real Task of the served
// play-services-tasks.
package app.tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

open class PendingResult(@JvmField val task: Task<*>) {
    fun isSuccessful(): Boolean = task.isSuccessful

    fun getResult(): Any? = task.result

    fun continueWith(executor: Executor, continuation: ResultContinuation): PendingResult =
        PendingResult(task.continueWith(executor) { continuation.runTask(PendingResult(it)) })
}

class PendingResultImpl(task: Task<*>) : PendingResult(task)

interface ResultContinuation {
    fun runTask(task: PendingResult): Any?
}

interface SuccessStep {
    fun onValue(value: Any?): PendingResultImpl
}

class ResultSource {
    @JvmField val source = TaskCompletionSource<Any?>()
}
