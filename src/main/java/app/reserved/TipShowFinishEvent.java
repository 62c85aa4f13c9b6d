package app.reserved;

/**
 * A gift tip finished showing.
 */
public class TipShowFinishEvent {
}
