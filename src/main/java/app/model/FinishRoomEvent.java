package app.model;

/**
 * Posted when the room is finished and its screens close.
 */
public class FinishRoomEvent {
}
