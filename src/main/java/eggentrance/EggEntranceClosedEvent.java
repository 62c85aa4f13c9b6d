package eggentrance;

/**
 * The room's egg entrance was closed; it carries nothing.
 */
public class EggEntranceClosedEvent {
}
