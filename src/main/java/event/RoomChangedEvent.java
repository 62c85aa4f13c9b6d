package event;

/**
 * The room was changed by a manager action. Carries no data.
 */
public class RoomChangedEvent {
}
