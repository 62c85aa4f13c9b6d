package events;

/**
 * Posted when a voice or video call starts.
 */
public class StartCallEvent {
}
