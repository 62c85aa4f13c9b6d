package roomevent;

/**
 * Posted when the user sent a text in the room chat.
 */
public class SelfSendTextEvent {
}
