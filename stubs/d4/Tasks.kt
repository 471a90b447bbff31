// Stand-ins for Play services Tasks under R8 names (d4): s_2 the Task implementation, j_2
// TaskCompletionSource (b = setResult), h_2 SuccessContinuation, and the OnCanceled (f_2: i),
// OnFailure (e_2: k) and OnSuccess (c_2: l) listeners. s_2 wraps a real Task of the served
// play-services-tasks.
package d4

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

open class s_2(@JvmField val task: Task<*>)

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
