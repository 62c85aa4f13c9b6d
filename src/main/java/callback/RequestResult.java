/*
 * Carries one request outcome: a status code, plus data and an exception when it came through a
 * callback.
 */
package callback;

public class RequestResult<T> {
    public int code;
    public Throwable exception;
    public T data;

    public RequestResult(int code, T data, Throwable exception) {
        this.code = code;
        this.data = data;
        this.exception = exception;
    }

    /**
     * Used for outcomes recorded without a callback; data and exception stay null.
     */
    public RequestResult(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "RequestResult{" +
                "code=" + code +
                ", exception=" + exception +
                ", data=" + data +
                '}';
    }
}
