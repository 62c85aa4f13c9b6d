package event;

/**
 * An empty area of the room notice was tapped. Carries no data.
 */
public class BlankContentClickEvent {
}
