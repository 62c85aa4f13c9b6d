package invite;

/**
 * Asks the room to show its invite dialog; it carries nothing.
 */
public class ShowInviteEvent {
}
