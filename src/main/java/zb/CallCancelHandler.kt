/*
 * Being a (Throwable?) -> Unit, it can be passed wherever such a function is accepted. Every
 * invocation forwards to cancelCall, which calls cancel on the retrofit Call; kind is only stored.
 */
package zb

import retrofit2.Call

/**
 * Cancels the associated request when called.
 */
class CallCancelHandler(
    @JvmField val call: Call<*>,
    @JvmField val kind: Int
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        cancelCall(e)
    }

    /**
     * The throwable is ignored, so any cause, including null, cancels the request.
     */
    fun cancelCall(@Suppress("UNUSED_PARAMETER") e: Throwable?) {
        call.cancel()
    }
}
