package liveevent;

/**
 * Posted when the user's microphone state is reset (the user left the chair).
 */
public class MicStateResetEvent {
}
