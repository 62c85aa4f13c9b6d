package events;

/**
 * Young (teenager) mode data changed. Carries no data.
 */
public class YoungModeDataEvent {
}
