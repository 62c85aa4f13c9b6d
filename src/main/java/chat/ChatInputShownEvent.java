package chat;

/**
 * The room chat input was opened; it carries nothing.
 */
public class ChatInputShownEvent {
}
