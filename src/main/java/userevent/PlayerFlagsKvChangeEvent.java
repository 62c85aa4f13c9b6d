package userevent;

/**
 * The player's flags changed (server push). Carries no data.
 */
public class PlayerFlagsKvChangeEvent {
}
