package task;

import data.RequestParam;
import data.ResponseResult;

/**
 * A task with a priority; a higher priority task is ordered before lower priority tasks.
 */
public abstract class PrioritizedTask<Req extends RequestParam, Rsp extends ResponseResult> implements Comparable<PrioritizedTask> {

    /**
     * Volatile so a priority set on one thread is seen by getPriority and compareTo on another
     * without locking.
     */
    private volatile int mPriority;

    /**
     * Sets the task priority.
     *
     * @param priority the new priority for the task.
     */
    public void setPriority(int priority) {
        mPriority = priority;
    }

    /**
     * Gets the task priority.
     *
     * @return the priority of the task.
     */
    public int getPriority() {
        return mPriority;
    }

    /**
     * Orders tasks by descending priority; a null task compares as equal.
     */
    @Override
    public synchronized int compareTo(final PrioritizedTask another) {
        if (another == null) {
            return 0;
        } else {
            // Descending order: this at 5 and another at 2 gives 2 - 5 = -3, so this task sorts
            // first.
            return another.getPriority() - getPriority();
        }
    }

    public abstract Rsp read(Req req) ;

    public abstract void read(Req req, TaskCallback<Rsp> callback);

    public abstract void write(Req req,Rsp rsp);

    public abstract boolean cancel(Req req);

    public abstract void write(Req mParam, Rsp mResponseResult, Cancellable mCancellable);

}
