package hallmgr;

/**
 * The hall's make-friend page.
 */
public interface MakeFriendManager {
}
