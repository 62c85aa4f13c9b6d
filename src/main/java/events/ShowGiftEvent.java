package events;

/**
 * Shows the gift panel. Carries no data.
 */
public class ShowGiftEvent {
}
