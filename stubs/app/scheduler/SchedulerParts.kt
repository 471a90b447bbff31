// Stand-ins for kotlinx.coroutines' scheduler internals that app/scheduler's copies use: CoroutineScheduler
// (b_2, here a thread pool), DefaultScheduler (d_2.r), TaskContext (i_2) and TasksKt's pool sizes and
// contexts (k_2).
package app.scheduler

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLongFieldUpdater

class b_2(corePoolSize: Int, maxPoolSize: Int, idleWorkerKeepAliveNs: Long, schedulerName: String) {
    @Volatile @JvmField var controlState = 0L

    private val pool = ThreadPoolExecutor(
        corePoolSize.coerceAtLeast(1), corePoolSize.coerceAtLeast(1), idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS, LinkedBlockingQueue()
    ) { Thread(it, "$schedulerName-worker").apply { isDaemon = true } }.apply { allowCoreThreadTimeOut(true) }

    /** Runs [block]; the task context and tail-dispatch flag only order work in the real scheduler. */
    fun i(block: Runnable, taskContext: i_2, tailDispatch: Boolean) = pool.execute(block)

    companion object {
        @JvmField val v: AtomicLongFieldUpdater<b_2> = AtomicLongFieldUpdater.newUpdater(b_2::class.java, "controlState")
    }
}

class i_2(@JvmField val taskMode: Int)

object k_2 {
    @JvmField val c: Int = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
    @JvmField val d: Int = 2097150
    @JvmField val e: Long = TimeUnit.SECONDS.toNanos(60)
    @JvmField val g = i_2(0)
    @JvmField val h = i_2(1)
}

object d_2 {
    @JvmField val r: CoroutineSchedulerDispatcher = object : CoroutineSchedulerDispatcher(k_2.c, k_2.d, k_2.e, "DefaultDispatcher") {
        override val executor: java.util.concurrent.Executor get() = java.util.concurrent.Executor { dispatch(kotlin.coroutines.EmptyCoroutineContext, it) }

        override fun close() = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }
}
