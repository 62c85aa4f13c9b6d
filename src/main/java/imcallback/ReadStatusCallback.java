package imcallback;

/**
 * Told whether an IM operation without a result succeeded; a failure gives the IM error code and
 * text.
 */
public interface ReadStatusCallback {

    void onSuccess();

    default void onError(int code, String msg) {
    }
}
