package app.event;

/**
 * The app is to be closed (after a ban). Carries no data.
 */
public class ExitAppEvent {
}
