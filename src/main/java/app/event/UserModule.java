package app.event;

/**
 * The user module's service, registered with ServiceCenter and started through ServiceLocator.
 */
public interface UserModule {
}
