package talkevent;

/**
 * The room background was tapped; the chat input closes.
 */
public class RootViewClickedEvent {
}
