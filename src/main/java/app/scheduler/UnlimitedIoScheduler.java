/*
 * Is a CoroutineDispatcher singleton without a queue of its own: dispatch passes each runnable
 * straight to the scheduler held by DefaultScheduler.INSTANCE, tagged as blocking work.
 */
package app.scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import app.scheduler.DefaultScheduler;
import app.scheduler.TaskContext;
import app.scheduler.SchedulerDefaults;

/**
 * Hands every task to the shared scheduler dispatcher.
 */
public final class UnlimitedIoScheduler extends CoroutineDispatcher {
    /**
     * Has no instance fields, so this one instance serves every caller.
     */
    public static final UnlimitedIoScheduler INSTANCE = new UnlimitedIoScheduler();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Submits with context BlockingContext, whereas CoroutineSchedulerDispatcher uses NonBlockingContext.
        CoroutineSchedulerDispatcher coroutineSchedulerDispatcher = DefaultScheduler.INSTANCE;
        TaskContext taskContext = SchedulerDefaults.BlockingContext;
        coroutineSchedulerDispatcher.scheduler.dispatch(runnable, taskContext, false);
    }
}
