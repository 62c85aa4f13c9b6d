package hallevent;

/**
 * The hall tabs were updated. Carries no data.
 */
public class TabsUpdatedEvent {
}
