package liveevent;

/**
 * Posted when the room's voice engine is reset or switched.
 */
public class AudioResetEvent {
}
