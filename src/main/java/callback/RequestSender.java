/*
 * Sends a request that reports to the sink; false means it was refused, which RequestRunner
 * records as 1004.
 */
package callback;

public interface RequestSender<T> {
    boolean send(ResultSink<T> sink);
}
