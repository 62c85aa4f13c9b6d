package app.model;

/**
 * Opens the sound effect panel of the room tools. Carries no data.
 */
public class SolviRioEvent {
}
