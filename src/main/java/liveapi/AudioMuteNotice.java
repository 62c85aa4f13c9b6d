package liveapi;

/**
 * Posted when a remote user's audio was muted or unmuted.
 */
public class AudioMuteNotice {
}
