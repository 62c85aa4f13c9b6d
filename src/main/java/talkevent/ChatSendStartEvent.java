package talkevent;

/**
 * A room chat message is being sent; it carries nothing.
 */
public class ChatSendStartEvent {
}
