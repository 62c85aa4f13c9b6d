package countdown;

/**
 * The vote countdown ran out; it carries nothing.
 */
public class VoteEndEvent {
}
