package roomui;

/**
 * The room screen was closed; it carries nothing.
 */
public class RoomClosedEvent {
}
