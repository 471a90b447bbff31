// Stand-in for Play In-App Review's client internals (com.google.android.play:review), under the names
// MainActivity.requestReview calls. There is no Play Store here: without the com.android.vending package
// the client has no connector, and the review request fails with ReviewUnavailableException.
package review

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.TaskCompletionSource
import playcore.PlayCoreLogger
import java.util.concurrent.atomic.AtomicInteger

class ReviewClient(context: Context) {
    @JvmField val packageName: String = context.packageName
    @JvmField val connector: ServiceConnector? = if (playStoreInstalled(context)) ServiceConnector() else null

    companion object {
        @JvmField val logger = PlayCoreLogger("ReviewService")

        private fun playStoreInstalled(context: Context): Boolean = try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}

/** The review-service connection: pending requests, the bind count and the handler requests run on. */
class ServiceConnector {
    @JvmField val lock = Any()
    @JvmField val pendingSources: MutableSet<TaskCompletionSource<*>> = HashSet()
    @JvmField val bindCount = AtomicInteger()
    @JvmField val logger = PlayCoreLogger("ReviewService")
    private val handler = Handler(Looper.getMainLooper())

    fun handler(): Handler = handler
}
