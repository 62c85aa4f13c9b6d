package profile;

/**
 * The user's own profile must be loaded again; it carries nothing.
 */
public class RefreshMasterProfileEvent {
}
