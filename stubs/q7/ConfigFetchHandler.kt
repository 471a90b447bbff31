// Stand-in for Firebase Remote Config's ConfigFetchHandler as ConfigFetchTask's fetch continuation calls
// it: fetchFromBackend, the fetched-configs cache and the executor. Remote Config's backend is not here,
// so a fetch fails with a FirebaseRemoteConfigClientException.
package q7

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date
import java.util.concurrent.Executor

class ConfigFetchHandler(@JvmField val executor: Executor) {
    @JvmField val fetchedConfigsCache = Cache()

    /** A fetch response: its status and the fetched configs. */
    class Response(@JvmField val status: Int, @JvmField val fetchedConfigs: Any?)

    class Cache {
        fun put(configs: Any?): Task<Any?> = Tasks.forResult(configs)
    }

    fun fetchFromBackend(installationId: String, token: String?, date: Date?, headers: Map<*, *>): Response =
        throw p7.FirebaseRemoteConfigClientException("Firebase Remote Config's backend is not reachable here.", null)
}
