// Stand-in for the Play services cloud-messaging continuation that hands on a task's result (renamed
// app.flow.Continuations).
package app.flow

import app.tasks.PendingResult
import app.tasks.ResultContinuation

object Continuations {
    @JvmField val DEFAULT: ResultContinuation = object : ResultContinuation {
        override fun runTask(task: PendingResult): Any? = task.getResult()
    }
}
