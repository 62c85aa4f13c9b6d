package app.model;

/**
 * Asks the room page to open its invite/share panel. Carries no data.
 */
public class PlaceholderU {
}
