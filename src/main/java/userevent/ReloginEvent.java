package userevent;

/**
 * Posted when the server asks the user to log in again.
 */
public class ReloginEvent {
}
