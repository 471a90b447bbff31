// Stand-in for Firebase Remote Config's ConfigFetchHandler as ConfigFetchTask's fetch continuation calls
// it: a (fetchFromBackend), the fetched-configs cache e (c = put) and the executor c. Remote Config's
// backend is not here, so a fetch fails with p7.c_2.
package q7

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date
import java.util.concurrent.Executor

class h_2(@JvmField val c: Executor) {
    @JvmField val e = Cache()

    /** A fetch response: a is the status, b the fetched configs. */
    class Response(@JvmField val a: Int, @JvmField val b: Any?)

    class Cache {
        fun c(configs: Any?): Task<Any?> = Tasks.forResult(configs)
    }

    fun a(installationId: String, token: String?, date: Date?, headers: Map<*, *>): Response =
        throw p7.c_2("Firebase Remote Config's backend is not reachable here.", null)
}
