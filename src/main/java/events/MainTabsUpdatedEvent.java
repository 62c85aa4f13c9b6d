package events;

/**
 * The main page tabs were updated. Carries no data.
 */
public class MainTabsUpdatedEvent {
}
