package bag;

/**
 * Loading the new-user gifts failed; it carries nothing.
 */
public class NewUserGiftQueryFailedEvent {
}
