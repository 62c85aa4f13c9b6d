package roomevents;

/**
 * Sets the room background color. Carries no data.
 */
public class SetRoomBgColorEvent {
}
