// Stand-ins for Play services Tasks under R8 names (d4): s_2 the Task implementation, j_2
// TaskCompletionSource (b = setResult), h_2 SuccessContinuation, a_2 Continuation (o = then), i_2 Task
// (i isSuccessful, f exception, g result, j onSuccessTask), and the OnCanceled (f_2: i), OnFailure (e_2: k)
// and OnSuccess (c_2: l) listeners. s_2 wraps a real Task of the served play-services-tasks.
package d4

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

interface i_2 {
    fun i(): Boolean

    fun f(): Exception?

    fun g(): Any?

    fun j(executor: Executor, continuation: h_2): s_2
}

open class s_2(@JvmField val task: Task<*>) : i_2 {
    override fun i(): Boolean = task.isSuccessful

    override fun f(): Exception? = task.exception

    override fun g(): Any? = task.result

    override fun j(executor: Executor, continuation: h_2): s_2 =
        s_2(task.onSuccessTask(executor) { continuation.h(it).task as Task<Any?> })
}

class j_2 {
    @JvmField val source = TaskCompletionSource<Any?>()

    fun b(result: Any?) = source.setResult(result)
}

interface h_2 {
    fun h(result: Any?): s_2
}

interface f_2 {
    fun i()
}

interface e_2 {
    fun k(exception: Exception)
}

interface c_2 {
    fun l(result: Any?)
}
