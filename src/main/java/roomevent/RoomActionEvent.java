package roomevent;

/**
 * An action was taken on the room from a user card. Carries no data.
 */
public class RoomActionEvent {
}
