package app.model;

/**
 * Posted when the room's events are set up; RoomPresenter answers it as an invite share.
 */
public class CancelListener {
}
