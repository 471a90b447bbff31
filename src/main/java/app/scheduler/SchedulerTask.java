package app.scheduler;

import app.scheduler.i_2;

/**
 * A runnable that carries its submission time and the task context it belongs to.
 */
public abstract class SchedulerTask implements Runnable {
    /**
     * Both fields are non-final, so they can change after construction.
     */
    public long submissionTime;
    public i_2 taskContext;

    public SchedulerTask(long submissionTime, i_2 taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
