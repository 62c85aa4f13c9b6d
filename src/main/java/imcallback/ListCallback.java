package imcallback;

/**
 * Receives the result of an IM query, or the IM error code and text.
 */
public interface ListCallback<T> {

    void onSuccess(T result);

    default void onError(int code, String msg) {
    }
}
