package hallevent;

/**
 * The hall broadcast list was updated. Carries no data.
 */
public class BroadcastUpdatedEvent {
}
