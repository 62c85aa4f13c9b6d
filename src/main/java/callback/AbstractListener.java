/*
 * Supplies a no-op onBefore, so subclasses implement only the three Listener callbacks.
 */
package callback;

public abstract class AbstractListener<T> implements Listener<T> {
    public void onBefore(T result) {

    }
}
