package app.model2;

/**
 * Young (teenager) mode was turned off. Carries no data.
 */
public class CloseYoungModeEvent {
}
