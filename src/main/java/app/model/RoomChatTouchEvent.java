package app.model;

/**
 * The room chat list was touched. Carries no data.
 */
public class RoomChatTouchEvent {
}
