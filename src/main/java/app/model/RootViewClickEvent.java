package app.model;

/**
 * The room's root view was tapped. Carries no data.
 */
public class RootViewClickEvent {
}
