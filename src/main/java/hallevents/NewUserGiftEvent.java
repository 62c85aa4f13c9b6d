package hallevents;

/**
 * Check whether the new-user gift is due. Carries no data.
 */
public class NewUserGiftEvent {
}
