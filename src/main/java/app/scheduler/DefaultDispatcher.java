package app.scheduler;

import fb.t_2;

import app.scheduler.d_2;
import app.scheduler.i_2;
import app.scheduler.k_2;

/**
 * Hands every task to the shared scheduler dispatcher.
 */
public final class DefaultDispatcher extends t_2 {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void Z(qa.i_2 coroutineContext, Runnable runnable) {
        // Submits with context k_2.h, whereas CoroutineSchedulerDispatcher uses k_2.g.
        CoroutineSchedulerDispatcher coroutineSchedulerDispatcher = d_2.r;
        i_2 taskContext = k_2.h;
        coroutineSchedulerDispatcher.scheduler.i(runnable, taskContext, false);
    }
}
