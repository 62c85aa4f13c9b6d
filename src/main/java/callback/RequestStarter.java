package callback;

/**
 * If this returns false, RequestRunner fails with 1004 and does not wait.
 */
public interface RequestStarter<T> {
    boolean start(AbstractListener<T> listener);
}
