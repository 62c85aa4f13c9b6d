/*
 * Callback for a request's outcome: an error or a response, each passed with its task, or a
 * cancellation.
 */
package app.request;

import com.dalvenix.core.data.exception.DataException;

import task.PrioritizedTask;

public interface ResponseListener<Rsp> {
    void onError(DataException e, PrioritizedTask<?, ?> task);

    void onResponse(Rsp rsp, PrioritizedTask<?, ?> task);

    void onRequestCancelled();
}
