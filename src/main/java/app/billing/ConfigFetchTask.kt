package app.billing

import com.revenuecat.purchases.google.BillingWrapper
import h2.s_2
import h2.t_2
import java.util.Date

// Serves as billing response listener or as continuation of a config fetch, depending on the constructor used.
class ConfigFetchTask : d4.a_2, s_2, t_2 {
    /**
     * Fields are typed Any? because the two constructors store unrelated types; each override
     * casts back to what its constructor stored.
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

    constructor(fetcher: q7.h_2, installationIdTask: d4.s_2, authTokenTask: d4.s_2, date: Date?, attributes: Map<*, *>?) {
        owner = fetcher
        this.installationIdTask = installationIdTask
        this.authTokenTask = authTokenTask
        this.date = date
        this.attributes = attributes
    }

    /**
     * a and b rely on the billing constructor's fields; calling them on an instance built for a
     * fetch fails the casts.
     */
    override fun a(result: h2.l_2?, list: List<*>?) {
        BillingWrapper.k(owner as BillingWrapper, installationIdTask as String, date, authTokenTask as t_2, attributes as kotlin.jvm.internal.Ref.BooleanRef, result, list)
    }

    override fun b(result: h2.l_2?, list: List<*>?) {
        BillingWrapper.e(owner as BillingWrapper, installationIdTask as String, date, authTokenTask as s_2, attributes as kotlin.jvm.internal.Ref.BooleanRef, result, list)
    }

    override fun o(task: d4.i_2?): Any? {
        val fetcher = owner as q7.h_2
        val idTask = installationIdTask as d4.i_2
        val tokenTask = authTokenTask as d4.i_2
        val fetchDate = date
        val headers = attributes as Map<*, *>
        // The installation ID task is checked first, so when both tasks failed, the ID task's
        // exception is the reported cause.
        val result: d4.s_2 = if (!idTask.i()) {
            v3.b2_2.f(p7.c_2("Firebase Installations failed to get installation ID for fetch.", idTask.f()))
        } else if (!tokenTask.i()) {
            v3.b2_2.f(p7.c_2("Firebase Installations failed to get installation auth token for fetch.", tokenTask.f()))
        } else {
            val installationId = idTask.g() as String
            val token = (tokenTask.g() as i7.a_2).a
            try {
                val response = fetcher.a(installationId, token, fetchDate, headers)
                // A nonzero response.a is returned through g without the follow-up step on
                // fetcher.e.
                if (response.a != 0) {
                    v3.b2_2.g(response)
                } else {
                    fetcher.e.c(response.b).j(fetcher.c, k6.a_2(15, response))
                }
            } catch (e: p7.d_2) {
                v3.b2_2.f(e)
            }
        }
        return result
    }
}
