package app.scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import app.scheduler.d_2;
import app.scheduler.i_2;
import app.scheduler.k_2;

/**
 * Hands every task to the shared scheduler dispatcher.
 */
public final class UnlimitedIoScheduler extends CoroutineDispatcher {
    public static final UnlimitedIoScheduler INSTANCE = new UnlimitedIoScheduler();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Submits with context k_2.h, whereas CoroutineSchedulerDispatcher uses k_2.g.
        CoroutineSchedulerDispatcher coroutineSchedulerDispatcher = d_2.r;
        i_2 taskContext = k_2.h;
        coroutineSchedulerDispatcher.scheduler.i(runnable, taskContext, false);
    }
}
