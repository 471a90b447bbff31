// Stand-in for Play In-App Review's service request (com.google.android.play:review internals), under the
// name MainActivity.requestReview calls. No Play Store review service can be bound here, so a request
// fails its task with ReviewUnavailableException; the connector's wrapper runs the request it carries.
package reviewservice

import com.google.android.gms.tasks.TaskCompletionSource
import review.ReviewClient
import review.ServiceConnector
import reviewerrors.ReviewUnavailableException

class ServiceRequest private constructor(
    private val source: TaskCompletionSource<*>,
    private val inner: ServiceRequest?
) : Runnable {
    constructor(client: ReviewClient, source: TaskCompletionSource<*>, result: TaskCompletionSource<*>, kind: Int) :
        this(result, null)

    constructor(connector: ServiceConnector, source: TaskCompletionSource<*>, request: ServiceRequest, kind: Int) :
        this(source, request)

    override fun run() {
        if (inner != null) inner.run() else source.trySetException(ReviewUnavailableException())
    }
}
