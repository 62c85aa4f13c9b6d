package app.store;

/**
 * The user service creates one per session; it holds nothing yet.
 */
public class UserStore {
}
