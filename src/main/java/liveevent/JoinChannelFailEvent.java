package liveevent;

/**
 * Posted when joining the voice channel failed.
 */
public class JoinChannelFailEvent {
}
