/*
 * Matches only null. notNullValue wraps this matcher in IsNot, so it accepts every non-null value
 * and describes itself as "not null".
 */
package matchers;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.Matcher;

public class IsNull<T> extends BaseMatcher<T> {

    public static Matcher<Object> notNullValue() {
        return IsNot.<Object>not(nullValue());
    }

    public static Matcher<Object> nullValue() {
        return new IsNull<Object>();
    }

    @Override
    public boolean matches(Object o) {
        return o == null;
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("null");
    }
}
