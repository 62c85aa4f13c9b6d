package activities;

/**
 * Posted when the room activity entrances changed.
 */
public class RoomEntranceEvent {
}
