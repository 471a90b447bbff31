package zb

import retrofit2.Call

/**
 * 被调用时取消关联的请求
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
