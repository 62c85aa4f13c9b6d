/*
 * Links a caller's listener to a RequestSender. start stores the listener, then passes this bridge
 * to the sender as its ResultSink, and each later sink call is forwarded to the stored listener.
 * Sink calls made before start, or while the stored listener is null, are dropped. A second start
 * replaces the earlier listener.
 */
package callback;

public class ListenerBridge<T> implements RequestStarter<T>,ResultSink<T> {
    public RequestSender<T> starter;
    public AbstractListener<T> callback;

    public ListenerBridge(RequestSender starter) {
        this.starter = starter;
    }

    @Override
    public void fail(int code, String error) {
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    @Override
    public void succeed(T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void progress(int progress) {
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    @Override
    public void before(T result) {
        if (callback != null) {
            callback.onBefore(result);
        }
    }

    @Override
    public boolean start(AbstractListener<T> callback) {
        this.callback = callback;
        // The listener is stored even when there is no sender and false is returned.
        return starter != null ? starter.send(this) : false;
    }
}
