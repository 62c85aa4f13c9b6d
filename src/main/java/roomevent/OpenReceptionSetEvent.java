package roomevent;

/**
 * Posted to open the room's reception settings.
 */
public class OpenReceptionSetEvent {
}
