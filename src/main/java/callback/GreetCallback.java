package callback;

/**
 * Told how saving a greeting goes: the id the server gave it, or the error.
 */
public interface GreetCallback {

    void onSaved(int id);

    void onError(int code, String msg);
}
