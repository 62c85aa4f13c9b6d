package roomview;

/**
 * The close button of the half-screen room was tapped; it carries nothing.
 */
public class HalfCloseClickEvent {
}
