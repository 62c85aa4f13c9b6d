package account;

/**
 * Posted when the server answered an SMS code check.
 */
public class CheckSmsCodeEvent {
}
