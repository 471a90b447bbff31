/*
 * Wraps a Runnable as a scheduler task that records its submission time and context. Running it
 * runs the block, and toString shows the block's class, a hex address from CoroutineHelpers, the
 * time and the context.
 */
package app.scheduler;

import fb.CoroutineHelpers;

import app.scheduler.TaskContext;

/**
 * A scheduler task that runs a wrapped block.
 */
public final class TaskRunnable extends SchedulerTask {
    public final Runnable block;

    public TaskRunnable(Runnable block, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override
    public final void run() {
        try {
            block.run();
        } finally {
            taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        // For example: Task[MyBlock@1a2b, 12345, ctx].
        return "Task[" + block.getClass().getSimpleName() + '@' + CoroutineHelpers.hexAddress(block) + ", " + submissionTime + ", " + taskContext + ']';
    }
}
