/*
 * Accepts only non-null items of the type that TypeFinder resolves from the subclass's
 * matchesSafely. The final matches and describeMismatch methods send items of that type to the
 * subclass hooks and anything else to BaseMatcher's default handling.
 */
package matcher;

import internal.TypeFinder;

/**
 * Base class for matchers that take only non-null items of one type. Subclasses implement
 * matchesSafely(T) and may describe a mismatch in describeMismatchSafely.
 */
@SuppressWarnings("unchecked")
public abstract class TypeSafeDiagnosingMatcher<T> extends BaseMatcher<T> {

    private static final TypeFinder TYPE_FINDER = new TypeFinder("matchesSafely", 1, 0);

    private final Class<?> expectedType;

    public TypeSafeDiagnosingMatcher() {
        this.expectedType = TYPE_FINDER.findExpectedType(getClass());
    }

    public abstract boolean matchesSafely(T item);

    public void describeMismatchSafely(T item, Description mismatchDescription) {
        super.describeMismatch(item, mismatchDescription);
    }

    @Override
    public final boolean matches(Object item) {
        // Short-circuit order matters: a null or wrongly typed item returns false before the cast,
        // so matchesSafely only ever receives a non-null instance of expectedType.
        return item != null && expectedType.isInstance(item) && matchesSafely((T) item);
    }

    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        if (item == null || !expectedType.isInstance(item)) {
            super.describeMismatch(item, mismatchDescription);
        } else {
            describeMismatchSafely((T) item, mismatchDescription);
        }
    }
}
