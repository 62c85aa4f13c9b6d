package yb;

/**
 * Hands out the notice tips shown over the room; the gift effect manager keeps one per room view.
 */
public class JMNoticeTipDistribute {
}
