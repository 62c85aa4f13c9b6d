package gift;

/**
 * Asks the room to open the gift panel; it carries nothing.
 */
public class ShowGiftPanelEvent {
}
