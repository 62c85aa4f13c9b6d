package roomevent;

/**
 * The room's bottom bar changed. Carries no data.
 */
public class RoomBottomViewEvent {
}
