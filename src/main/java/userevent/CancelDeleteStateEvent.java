package userevent;

/**
 * The account's pending deletion was cancelled. Carries no data.
 */
public class CancelDeleteStateEvent {
}
