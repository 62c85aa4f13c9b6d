/*
 * Sends TransmitRequest objects through the shared TransmitCenter: read passes the request and
 * callback to its execute, and cancel forwards to its cancel. A Handler is built on the given
 * looper, or on the main looper when none is given.
 */
package app.request2;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.connect.TransmitCenter;

import task.TaskCallback;

import protocol.TransmitRequest;
import protocol.RawResponse;

import request2.CachedRequest;

public class HandlerRequestExecutor extends CachedRequest<TransmitRequest> {

    public final Handler handler;

    public HandlerRequestExecutor() {
        this(null);
    }

    public HandlerRequestExecutor(Looper looper) {
        // A null looper, as the no-argument constructor passes, falls back to the main looper.
        this.handler = looper != null ? new Handler(looper) : new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean cancel(TransmitRequest request) {
        TransmitCenter.getInstance().cancel(request);
        // Returns false whatever TransmitCenter did with the cancel.
        return false;
    }

    @Override
    public void read(TransmitRequest request, TaskCallback<RawResponse> callback) {
        TransmitCenter.getInstance().execute(request, callback);
    }
}
