package liveapi;

/**
 * The state of the live audio session.
 */
public interface LiveSessionApi {
}
