package friend;

/**
 * The user's intimate friends changed; the zone page loads them again.
 */
public class IntimateFriendUpdateEvent {
}
