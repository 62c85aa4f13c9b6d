package callback;

/**
 * Told the result of a greeting change: the friend manager reports an added greeting by its id,
 * the greeting manager a saved one; a failure gives the error code and text.
 */
public interface GreetCallback {

    default void onAdded(long id) {
    }

    default void onSaved(int id) {
    }

    default void onError(int code, String msg) {
    }
}
