package matcher;

import internal.TypeFinder;

/**
 * Convenient base class for Matchers that require a non-null value of
 * a specific type.
 *
 * Subclasses implement:
 *     boolean matchesSafely(T item, Description mismatch);
 *
 * Unsafe cast warning is suppressed, since this is safe given that
 * TypeSafeMatcher does a runtime check.
 *
 */
@SuppressWarnings("unchecked")
public abstract class TypeSafeMatcher<T> extends BaseMatcher<T> {

    private final Class<?> expectedType;

    /**
     * Uses the given type directly, with no reflective lookup.
     */
    public TypeSafeMatcher(Class<?> type) {
        this.expectedType = type;
    }

    /**
     * The expected type is looked up from the subclass's matchesSafely declaration.
     */
    public TypeSafeMatcher(TypeFinder typeFinder) {
        this.expectedType = typeFinder.findExpectedType(getClass());
    }

    /**
     * Override to provide matching behavior.
     */
    public abstract boolean matchesSafely(T item, Description mismatchDescription);

    private static final TypeFinder TYPE_FINDER = new TypeFinder("matchesSafely", 2, 0);

    public TypeSafeMatcher() {
        this(TYPE_FINDER);
    }

    /**
     * Null and wrong-type items never reach matchesSafely and count as no match. Each call passes
     * a fresh NullDescription, so its text is dropped.
     */
    @Override
    public final boolean matches(Object item) {
        return item != null
            && expectedType.isInstance(item)
            && matchesSafely((T)item, new Description.NullDescription());
    }

    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        // Null and wrong-type items get the base "was <item>" text. Otherwise matchesSafely writes
        // the mismatch and its result is ignored.
        if (item == null || !expectedType.isInstance(item)) {
            super.describeMismatch(item, mismatchDescription);
        } else {
          matchesSafely((T)item, mismatchDescription);
        }
    }
}
