package app.model2;

/**
 * Uploading a zone cover failed. Carries no data.
 */
public class UpdateZoneCoverFailureEvent {
}
