/*
 * Starts a request that reports to an AbstractListener and returns false when it cannot start.
 * Each of the four alias methods just calls start, so implementations override only start.
 */
package callback;

public interface RequestStarter<T> {
    boolean start(AbstractListener<T> listener);

    /**
     * Callers start a request under these names too.
     */
    default boolean subscribe(AbstractListener<T> listener) {
        return start(listener);
    }

    default boolean enqueue(AbstractListener<T> listener) {
        return start(listener);
    }

    default boolean setCallback(AbstractListener<T> listener) {
        return start(listener);
    }

    default boolean execute(AbstractListener<T> listener) {
        return start(listener);
    }
}
