package matcher;

/**
 * Implementation base class for Matcher instances.
 * Extends {@link BaseMatcher}, and adds diagnosis of mismatch implementations.
 *
 * <p>Implementations should implement matchAndDescribe().
 */
public abstract class DiagnosingMatcher<T> extends BaseMatcher<T> {

    public abstract boolean matchAndDescribe(Object item, Description description);

    /**
     * Runs the full match against NO_OP, so any text it writes is discarded.
     */
    @Override
    public final boolean matches(Object item) {
        return matchAndDescribe(item, Description.NO_OP);
    }

    @Override
    public final void describeMismatch(Object item, Description mismatch) {
        // Runs the match again to collect the text. The boolean result is ignored here.
        matchAndDescribe(item, mismatch);
    }
}
