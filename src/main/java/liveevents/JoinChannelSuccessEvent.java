package liveevents;

/**
 * The voice channel was joined. Carries no data.
 */
public class JoinChannelSuccessEvent {
}
