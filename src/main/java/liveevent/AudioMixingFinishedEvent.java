package liveevent;

/**
 * Audio mixing finished. Carries no data.
 */
public class AudioMixingFinishedEvent {
}
