package roomevent;

/**
 * Posted when the room's emoji panel closes.
 */
public class EmojiDismissEvent {
}
