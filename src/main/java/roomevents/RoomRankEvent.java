package roomevents;

/**
 * The room rank changed. Carries no data.
 */
public class RoomRankEvent {
}
