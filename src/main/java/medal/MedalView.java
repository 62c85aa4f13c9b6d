package medal;

/**
 * The medal screen as its presenter sees it. The screen asks nothing of the presenter yet.
 */
public interface MedalView {
}
