package app.scheduler;

import app.scheduler.TaskContext;

/**
 * A runnable that carries its submission time and the task context it belongs to.
 */
public abstract class SchedulerTask implements Runnable {
    /**
     * Both fields are non-final, so they can change after construction.
     */
    public long submissionTime;
    public TaskContext taskContext;

    public SchedulerTask(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
