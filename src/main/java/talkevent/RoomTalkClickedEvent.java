package talkevent;

/**
 * The room chat list was tapped; the chat input opens.
 */
public class RoomTalkClickedEvent {
}
