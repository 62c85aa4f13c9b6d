package app.event;

/**
 * A callback that needs no handling; implementations add the methods they are called with.
 */
public interface EventCallback {
}
