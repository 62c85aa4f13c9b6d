package task;

import com.dalvenix.core.data.exception.DataException;

/**
 * The callback used by a task to notify the handler of task about
 * states of the task being executed.
 */
public interface TaskCallback<Rsp> {
    /**
     * Called upon a successful execution of task.
     *
     * @param rsp the resulting data.
     * @throws DataException if the resulting data contains some error.
     */
    void onSuccess(Rsp rsp) throws DataException;

    /**
     * This method is called when task is cancelled with
     * {@link PrioritizedTask#cancel}
     */
    void onCancelled();

    /**
     * This method is called when the task execution results into errors.
     *
     * @param e the exception that caused the execution of task failure.
     */
    void onError(DataException e);
}
