package app.scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import app.scheduler.CoroutineScheduler;
import app.scheduler.TaskContext;
import app.scheduler.SchedulerDefaults;

/**
 * A coroutine dispatcher that is backed by its own scheduler.
 */
public abstract class CoroutineSchedulerDispatcher extends ExecutorCoroutineDispatcher {
    public final CoroutineScheduler scheduler;

    /**
     * Pool sizes, keep-alive time in nanoseconds and the name are passed unchanged to the
     * scheduler.
     */
    public CoroutineSchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // reading the static field makes sure the scheduler class is initialized
        AtomicLongFieldUpdater updater = CoroutineScheduler.controlStateUpdater;
        TaskContext taskContext = SchedulerDefaults.NonBlockingContext;
        // Every block is submitted with the same task context and false flag.
        this.scheduler.dispatch(block, taskContext, false);
    }
}
