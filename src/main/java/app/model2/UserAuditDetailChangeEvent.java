package app.model2;

/**
 * The review state of the user's profile details changed (server push). Carries no data.
 */
public class UserAuditDetailChangeEvent {
}
