package event;

/**
 * A level tag in the room chat was tapped. Carries no data.
 */
public class TailLevelClickEvent {
}
