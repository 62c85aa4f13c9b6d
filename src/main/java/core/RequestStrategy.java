/*
 * An abstract strategy whose subclass supplies four hooks: reading and writing a request's cached
 * response, a cache write with a cancellable, and executing the request. The public read,
 * readAsync, write and writeAsync methods only forward to those hooks, so callers use the public
 * names while a subclass decides the behaviour.
 */
package core;

import app.request.BaseRequest;
import app.request.ResponseListener;
import task.Cancellable;

/**
 * How a request is answered: from the cache (read/write) or by running it (readAsync).
 */
public abstract class RequestStrategy<P, R, Rsp> {

    public abstract Rsp readCache(BaseRequest<? extends P, R, Rsp> request);

    public abstract void writeCache(BaseRequest<? extends P, R, Rsp> request, Rsp response);

    public abstract void writeCacheAsync(BaseRequest<? extends P, R, Rsp> request, Rsp response, Cancellable cancellable);

    public abstract void execute(BaseRequest<? extends P, R, Rsp> request, ResponseListener<Rsp> listener);

    public Rsp read(BaseRequest<? extends P, R, Rsp> request) {
        return readCache(request);
    }

    /**
     * Goes straight to execute, so no cache read happens on this path.
     */
    public void readAsync(BaseRequest<? extends P, R, Rsp> request, ResponseListener<Rsp> listener) {
        execute(request, listener);
    }

    public void write(BaseRequest<? extends P, R, Rsp> request, Rsp response) {
        writeCache(request, response);
    }

    public void writeAsync(BaseRequest<? extends P, R, Rsp> request, Rsp response, Cancellable cancellable) {
        writeCacheAsync(request, response, cancellable);
    }
}
