package zb

/**
 * 被调用时取消关联的请求
 */
class s_2(
    @JvmField val p: c_2,
    @JvmField val o: Int
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        a(e)
    }

    /**
     * The throwable is ignored, so any cause, including null, cancels the request.
     */
    fun a(@Suppress("UNUSED_PARAMETER") e: Throwable?) {
        p.cancel()
    }
}
