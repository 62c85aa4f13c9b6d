package roomevent;

/**
 * The room rank view closed. Carries no data.
 */
public class RoomRankViewCloseAction {
}
