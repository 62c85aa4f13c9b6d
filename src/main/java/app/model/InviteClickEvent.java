package app.model;

/**
 * Posted when an invite button in the room chat is tapped.
 */
public class InviteClickEvent {
}
