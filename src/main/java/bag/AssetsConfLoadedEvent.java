package bag;

/**
 * The bag's assets configuration finished loading; it carries nothing.
 */
public class AssetsConfLoadedEvent {
}
