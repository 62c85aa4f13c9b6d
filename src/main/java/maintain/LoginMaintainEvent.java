package maintain;

/**
 * The login screen has to show the maintenance state; it carries nothing.
 */
public class LoginMaintainEvent {
}
