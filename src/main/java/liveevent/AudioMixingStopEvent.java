package liveevent;

/**
 * Audio mixing stopped. Carries no data.
 */
public class AudioMixingStopEvent {
}
