/*
 * Provides the shared IO dispatcher: a single INSTANCE that forwards every dispatched block to a
 * static dispatcher chosen once when the class loads. The static block reads a parallelism setting
 * that defaults to the larger of 64 and the processor count. When that value is below
 * SchedulerDefaults.MAX_POOL_SIZE it wraps UnlimitedIoScheduler in a limited-parallelism view;
 * otherwise it uses the scheduler as is. The class is also its own Executor, and it refuses to be
 * closed.
 */
package app.scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.util.concurrent.Executor;


import app.scheduler.SchedulerDefaults;

import app.internal.SystemProps;
import app.internal.LimitedDispatchers;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    public static final CoroutineDispatcher dispatcher;

    static {
        UnlimitedIoScheduler unlimitedIoScheduler = UnlimitedIoScheduler.INSTANCE;
        CoroutineDispatcher limitedParallelism = unlimitedIoScheduler;
        // Floors the processor count at 2, so the default becomes 64 on an 8-core device and 96 on
        // a 96-core one.
        int availableProcessors = Math.max(Runtime.getRuntime().availableProcessors(), 2);

        // parallelism defaults to at least 64
        final int parallelism = SystemProps.systemProp("kotlinx.coroutines.io.parallelism", 64 >= availableProcessors ? 64 : availableProcessors, 0, 0, 12);
        // getClass() throws NullPointerException if the scheduler instance were null, before any
        // view is built on it.
        limitedParallelism.getClass();
        LimitedDispatchers.checkParallelism(parallelism);
        // A limited view is created only when parallelism is below SchedulerDefaults.MAX_POOL_SIZE; otherwise
        // unlimitedIoScheduler is used directly.
        if (parallelism < SchedulerDefaults.MAX_POOL_SIZE) {
            LimitedDispatchers.checkParallelism(parallelism);
            limitedParallelism = unlimitedIoScheduler.limitedParallelism(parallelism, null);
        }
        // Set once here and never reassigned, so every later dispatch goes to the same target.
        dispatcher = limitedParallelism;
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Ignores nothing and adds nothing: the context and block are passed through unchanged.
        dispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final Executor getExecutor() {
        // Returning this makes the executor route into dispatch through execute.
        return this;
    }

    @Override
    public final void close() {
        // Closing always fails, because this dispatcher is shared for the whole process.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public final void execute(Runnable runnable) {
        // Plain Executor callers carry no coroutine context, so the empty context stands in.
        dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
