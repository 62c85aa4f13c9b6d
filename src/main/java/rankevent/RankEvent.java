package rankevent;

/**
 * The rank lists changed; it carries nothing.
 */
public class RankEvent {
}
