package liveapi;

/**
 * The snapshot of who is speaking in the voice channel.
 */
public class SpeakersInfo {
}
