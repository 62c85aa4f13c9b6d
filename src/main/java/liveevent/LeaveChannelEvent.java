package liveevent;

/**
 * Posted when the voice channel was left.
 */
public class LeaveChannelEvent {
}
