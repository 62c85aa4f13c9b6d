package app.model2;

/**
 * The user's real-name authentication status changed (server push). Carries no data.
 */
public class AuthStatusEvent {
}
