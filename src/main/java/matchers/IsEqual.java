/*
 * Decides whether an examined object equals an expected value, comparing arrays element by element
 * instead of by identity. matches passes both values to areEqual, which calls arraysEqual and
 * arrayEquals, and those call areEqual again for each element, so nested arrays are compared at
 * every depth.
 */
package matchers;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.Matcher;

import java.lang.reflect.Array;

/** 是否相等 */
public class IsEqual<T> extends BaseMatcher<T> {
    public final Object expected;

    public IsEqual(T expected) {
        this.expected = expected;
    }

    public static <T> Matcher<T> equalTo(T t) {
        return new IsEqual<T>(t);
    }



    public boolean matches(Object actual) {
        return areEqual(actual, expected);
    }
    /**
     * A null actual equals only a null expected. For new int[]{1,2} against new int[]{1,2}, the
     * array branch compares the boxed elements and returns true, whereas int[].equals alone would
     * compare identity.
     */
    public static boolean areEqual(Object actual, Object expected) {
        if (actual == null) {
            return expected == null;
        }

        if (expected != null && isArray(actual)) {
            return isArray(expected) && arraysEqual(actual, expected);
        }

        return actual.equals(expected);
    }

    public static boolean isArray(
            Object node) {
        return node.getClass().isArray();
    }

    /**
     * The length check runs first, so arrayEquals, which loops up to the left array's length,
     * never reads past the end of the right array.
     */
    public static boolean arraysEqual(final Object lhsArrayObject, final Object rhsArrayObject) {
        return sameLength(lhsArrayObject, rhsArrayObject) && arrayEquals(lhsArrayObject, rhsArrayObject);
    }
    public static boolean sameLength(final Object lhsArrayObject, final Object rhsArrayObject) {
        return Array.getLength(lhsArrayObject) == Array.getLength(rhsArrayObject);
    }

    public static boolean arrayEquals(final Object lhsArrayObject, final Object rhsArrayObject) {
        for (int i = 0; i < Array.getLength(lhsArrayObject); i++) {
            if (!areEqual(Array.get(lhsArrayObject, i), Array.get(rhsArrayObject, i))) {
                return false;
            }
        }
        return true;
    }

    public void describeTo(Description description) {
        description.appendValue(expected);
    }
}
