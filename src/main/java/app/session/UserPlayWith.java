package app.session;

/**
 * The user's play-with state, from which an IPCPlayWithInfo can be made.
 */
public class UserPlayWith {
}
