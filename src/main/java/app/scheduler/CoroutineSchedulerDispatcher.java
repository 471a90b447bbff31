package app.scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import app.scheduler.b_2;
import app.scheduler.i_2;
import app.scheduler.k_2;

/**
 * A coroutine dispatcher that is backed by its own scheduler.
 */
public abstract class CoroutineSchedulerDispatcher extends ExecutorCoroutineDispatcher {
    public final b_2 scheduler;

    /**
     * Pool sizes, keep-alive time in nanoseconds and the name are passed unchanged to the
     * scheduler.
     */
    public CoroutineSchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.scheduler = new b_2(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // reading the static field makes sure the scheduler class is initialized
        AtomicLongFieldUpdater updater = b_2.v;
        i_2 taskContext = k_2.g;
        // Every block is submitted with the same task context and false flag.
        this.scheduler.i(block, taskContext, false);
    }
}
