// Stand-ins for kotlinx.coroutines' scheduler internals that app/scheduler's copies use: CoroutineScheduler
// (here a thread pool), DefaultScheduler, TaskContext and TasksKt's pool sizes and contexts
// (SchedulerDefaults).
package app.scheduler

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLongFieldUpdater

class CoroutineScheduler(corePoolSize: Int, maxPoolSize: Int, idleWorkerKeepAliveNs: Long, schedulerName: String) {
    @Volatile @JvmField var controlState = 0L

    /**
     * Both pool sizes are corePoolSize (at least one) and maxPoolSize is unused. Blocking work
     * therefore gets no extra threads, as it would in kotlinx's scheduler. Idle threads end after
     * the keep-alive.
     */
    private val pool = ThreadPoolExecutor(
        corePoolSize.coerceAtLeast(1), corePoolSize.coerceAtLeast(1), idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS, LinkedBlockingQueue()
    ) { Thread(it, "$schedulerName-worker").apply { isDaemon = true } }.apply { allowCoreThreadTimeOut(true) }

    /** Runs [block]; the task context and tail-dispatch flag only order work in the real scheduler. */
    fun dispatch(block: Runnable, taskContext: TaskContext, tailDispatch: Boolean) = pool.execute(block)

    companion object {
        @JvmField val controlStateUpdater: AtomicLongFieldUpdater<CoroutineScheduler> =
            AtomicLongFieldUpdater.newUpdater(CoroutineScheduler::class.java, "controlState")
    }
}

class TaskContext(@JvmField val taskMode: Int)

object SchedulerDefaults {
    @JvmField val CORE_POOL_SIZE: Int = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
    @JvmField val MAX_POOL_SIZE: Int = 2097150
    @JvmField val IDLE_WORKER_KEEP_ALIVE_NS: Long = TimeUnit.SECONDS.toNanos(60)
    @JvmField val NonBlockingContext = TaskContext(0)
    @JvmField val BlockingContext = TaskContext(1)
}

object DefaultScheduler {
    @JvmField val INSTANCE: CoroutineSchedulerDispatcher = object : CoroutineSchedulerDispatcher(
        SchedulerDefaults.CORE_POOL_SIZE, SchedulerDefaults.MAX_POOL_SIZE, SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS, "DefaultDispatcher"
    ) {
        override val executor: java.util.concurrent.Executor get() = java.util.concurrent.Executor { dispatch(kotlin.coroutines.EmptyCoroutineContext, it) }

        override fun close() = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }
}
