package event;

/**
 * The user's own profile was reloaded (refreshSelfProfile's answer), for the screens that show it. Carries no data.
 */
public class RefreshSelfProfileEvent {
}
