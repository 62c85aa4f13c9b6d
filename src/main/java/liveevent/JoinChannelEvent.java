package liveevent;

/**
 * Posted when the voice channel was joined.
 */
public class JoinChannelEvent {
}
