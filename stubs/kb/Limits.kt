// Stand-ins for kotlinx.coroutines internals (R8 names in package kb) that app/scheduler/IoDispatcher uses:
// LimitedDispatcher (h_2), here the served limitedParallelism view of its dispatcher, and the
// AVAILABLE_PROCESSORS constant (v_2.a).
package kb

import fb.t_2

class h_2(dispatcher: t_2, parallelism: Int) : t_2() {
    private val limited = dispatcher.limitedParallelism(parallelism)

    override fun Z(context: qa.i_2, block: Runnable) = limited.dispatch(context, block)
}

object v_2 {
    @JvmField val a: Int = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
}
