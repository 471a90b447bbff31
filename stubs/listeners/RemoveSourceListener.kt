// Stand-in for Play In-App Review's completion listener (com.google.android.play:review internals), under
// the name MainActivity.requestReview calls: a finished request leaves the connector's pending set.
package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import review.ServiceConnector

class RemoveSourceListener<T>(
    private val connector: ServiceConnector,
    private val source: TaskCompletionSource<T>,
    private val kind: Int
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        synchronized(connector.lock) { connector.pendingSources.remove(source) }
    }
}
