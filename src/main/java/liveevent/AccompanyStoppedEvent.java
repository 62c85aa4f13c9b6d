package liveevent;

/**
 * The accompaniment stopped. Carries no data.
 */
public class AccompanyStoppedEvent {
}
