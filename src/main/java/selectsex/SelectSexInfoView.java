package selectsex;

/**
 * The view of the sex picker in the login flow; its presenter reports the choices as events and
 * calls nothing on it.
 */
public interface SelectSexInfoView {
}
