package app.scheduler;

import fb.m0_2;
import fb.t_2;

import java.util.concurrent.Executor;

import kb.h_2;
import kb.v_2;

import app.scheduler.k_2;

import app.internal.m9_2;
import app.internal.w9_2;

public final class IoDispatcher extends m0_2 implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    public static final t_2 dispatcher;

    static {
        DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
        t_2 limitedParallelism = defaultDispatcher;
        int availableProcessors = v_2.a;

        // parallelism defaults to at least 64
        final int parallelism = m9_2.b("kotlinx.coroutines.io.parallelism", 64 >= availableProcessors ? 64 : availableProcessors, 0, 0, 12);
        limitedParallelism.getClass();
        w9_2.a(parallelism);
        // A limited view is created only when parallelism is below k_2.d; otherwise the default
        // dispatcher is used directly.
        if (parallelism < k_2.d) {
            w9_2.a(parallelism);
            limitedParallelism = new h_2(defaultDispatcher, parallelism);
        }
        dispatcher = limitedParallelism;
    }

    @Override
    public final void Z(qa.i_2 coroutineContext, Runnable runnable) {
        dispatcher.Z(coroutineContext, runnable);
    }

    /**
     * The instance is shared across the process, so closing it always fails.
     */
    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    /**
     * Lets the dispatcher serve as a plain Executor.
     */
    @Override
    public final void execute(Runnable runnable) {
        Z(qa.j_2.o, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
