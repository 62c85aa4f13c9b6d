package room;

/**
 * Asks the room to hide its egg view; it carries nothing.
 */
public class EggHideEvent {
}
