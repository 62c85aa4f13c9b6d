/*
 * Inverts another matcher. matches returns the opposite of the wrapped result, and the description
 * puts "not " in front of the wrapped matcher's description.
 */
package matchers;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.Matcher;

/**
 * Calculates the logical negation of a matcher.
 */
public class IsNot<T> extends BaseMatcher<T> {
    public final Matcher<T> matcher;

    public IsNot(Matcher<T> matcher) {
        this.matcher = matcher;
    }

    public static <T> Matcher<T> not(Matcher<T> equalTo) {
        return new IsNot<T>(equalTo);
    }


    @Override
    public void describeTo(Description description) {
        description.appendText("not ").appendDescriptionOf(matcher);
    }

    @Override
    public boolean matches(Object arg) {
        return !matcher.matches(arg);
    }
}
