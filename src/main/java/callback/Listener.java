/*
 * Declares the success, coded error and integer progress callbacks for a request returning T.
 */
package callback;

public interface Listener<T> {
    void onSuccess(T result);

    void onError(int code, String error);

    void onProgress(int progress);
}
