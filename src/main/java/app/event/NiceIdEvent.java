package app.event;

/**
 * Shows the user's nice (short) id. Carries no data.
 */
public class NiceIdEvent {
}
