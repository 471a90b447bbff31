/*
 * Acts either as a callback forwarding to BillingWrapper or as a Tasks continuation for a Remote
 * Config fetch, depending on which constructor filled its five untyped fields. With the first
 * constructor, a and b cast the stored wrapper, key, listener and BooleanRef back and pass them
 * with the callback arguments to BillingWrapper.k or e. With the second, then checks both Firebase
 * Installations tasks, fetches, and caches the configs. Each method works only on instances from
 * its own constructor, since its casts fail otherwise.
 */
package app.billing

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.revenuecat.purchases.google.BillingWrapper
import h2.s_2
import h2.t_2
import java.util.Date

// Serves as billing response listener or as continuation of a config fetch, depending on the constructor used.
class ConfigFetchTask : Continuation<Any?, Any?>, s_2, t_2 {
    /**
     * The field names fit the second constructor; the first stores a key, a listener and a flag in
     * them.
     */
    val owner: Any?
    val installationIdTask: Any?
    val date: Date?
    val authTokenTask: Any?
    val attributes: Any?

    constructor(wrapper: BillingWrapper, key: String, date: Date?, listener: Any?, flag: kotlin.jvm.internal.Ref.BooleanRef) {
        owner = wrapper
        installationIdTask = key
        this.date = date
        authTokenTask = listener
        attributes = flag
    }

    constructor(fetcher: q7.ConfigFetchHandler, installationIdTask: Task<*>, authTokenTask: Task<*>, date: Date?, attributes: Map<*, *>?) {
        owner = fetcher
        this.installationIdTask = installationIdTask
        this.authTokenTask = authTokenTask
        this.date = date
        this.attributes = attributes
    }

    override fun a(result: h2.l_2?, list: List<*>?) {
        BillingWrapper.k(owner as BillingWrapper, installationIdTask as String, date, authTokenTask as t_2, attributes as kotlin.jvm.internal.Ref.BooleanRef, result, list)
    }

    override fun b(result: h2.l_2?, list: List<*>?) {
        BillingWrapper.e(owner as BillingWrapper, installationIdTask as String, date, authTokenTask as s_2, attributes as kotlin.jvm.internal.Ref.BooleanRef, result, list)
    }

    override fun then(task: Task<Any?>): Any? {
        val fetcher = owner as q7.ConfigFetchHandler
        val idTask = installationIdTask as Task<*>
        val tokenTask = authTokenTask as Task<*>
        val fetchDate = date
        val headers = attributes as Map<*, *>
        // The ID task is checked first, so when both tasks failed the returned exception carries
        // the ID task's cause.
        val result: Task<*> = if (!idTask.isSuccessful) {
            Tasks.forException<Any?>(p7.FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", idTask.exception))
        } else if (!tokenTask.isSuccessful) {
            Tasks.forException<Any?>(p7.FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.exception))
        } else {
            val installationId = idTask.result as String
            val token = (tokenTask.result as i7.InstallationTokenResult).token
            try {
                val response = fetcher.fetchFromBackend(installationId, token, fetchDate, headers)
                // A nonzero response.status is returned through forResult without the follow-up step on
                // fetcher.fetchedConfigsCache.
                if (response.status != 0) {
                    Tasks.forResult<Any?>(response)
                } else {
                    // With status 0 the returned task completes only after the cache put succeeds,
                    // then continues with the response on the handler's executor.
                    fetcher.fetchedConfigsCache.put(response.fetchedConfigs).onSuccessTask(fetcher.executor, k6.FetchResponseContinuation(15, response))
                }
            } catch (e: p7.FirebaseRemoteConfigException) {
                Tasks.forException<Any?>(e)
            }
        }
        return result
    }
}
