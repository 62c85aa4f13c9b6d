/*
 * Receives success, error, progress and before events from a request sender.
 */
package callback;

public interface ResultSink<T>{
    void succeed(T result);
    void fail(int code, String error);
    void progress(int progress);
    void before(T result);
}
