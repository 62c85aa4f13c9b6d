package event;

/**
 * The user's own profile should be reloaded. Carries no data.
 */
public class RefreshSelfProfileEvent {
}
