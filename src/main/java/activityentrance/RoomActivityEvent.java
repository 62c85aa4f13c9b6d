package activityentrance;

/**
 * Tells the room's activity entrance to refresh; it carries nothing.
 */
public class RoomActivityEvent {
}
