package callback;

/**
 * Told whether a request without a result succeeded; a failure gives the error code and text.
 */
public interface SimpleCallback {

    void onSuccess();

    default void onError(int code, String msg) {
    }
}
