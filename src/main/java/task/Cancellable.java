package task;

/**
 * Something running that can be called off.
 */
public interface Cancellable {
    void cancel();
}
