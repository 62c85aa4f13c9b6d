package event;

/**
 * The phone number was bound. Carries no data.
 */
public class BindPhoneSuccessEvent {
}
