package liveapi;

/**
 * Posted when the voice engine has left the channel.
 */
public class LeaveChannelSuccessEvent {
}
