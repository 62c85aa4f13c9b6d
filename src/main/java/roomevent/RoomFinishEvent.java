package roomevent;

/**
 * The room page finishes. Carries no data.
 */
public class RoomFinishEvent {
}
