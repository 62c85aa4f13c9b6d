package app.room;

/**
 * Posted when the egg panel opens in the room; the talk input hides itself so the two don't
 * overlap.
 */
public class EggShowEvent {
}
