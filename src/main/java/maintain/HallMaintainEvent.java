package maintain;

/**
 * The hall has to show the maintenance state; it carries nothing.
 */
public class HallMaintainEvent {
}
