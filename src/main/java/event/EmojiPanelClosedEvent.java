package event;

/**
 * The room emoji panel closed. Carries no data.
 */
public class EmojiPanelClosedEvent {
}
