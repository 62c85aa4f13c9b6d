package matchers;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.Matcher;

/**
 * Only the description changes, gaining an "is " prefix. Matching and mismatch text come from the
 * wrapped matcher unchanged.
 */
public class Is<T> extends BaseMatcher<T> {

  public final Matcher<T> matcher;

  public Is(Matcher<T> matcher) {
    this.matcher = matcher;
  }

    /**
     * Decorates another Matcher, retaining the behavior but allowing tests
     * to be slightly more expressive.
     * <p/>
     * For example:    <code>assertThat(cheese, equalTo(smelly))</code>
     *                 vs.  <code>assertThat(cheese, is(equalTo(smelly)))</code>
     */
    public static <T> Matcher<T> is(Matcher<T> matcher) {
        return new Is<T>(matcher);
    }

    /**
     * This is a shortcut to the frequently used <code>is(equalTo(x))</code>.
     * <p/>
     * For example:    <code>assertThat(cheese, is(equalTo(smelly)))</code>
     * vs.  <code>assertThat(cheese, is(smelly))</code>
     */
    public static <T> Matcher<T> isEqualTo(T value) {
        return is(IsEqual.<T>equalTo(value));
    }


    /**
     * This is a shortcut to the frequently used <code>is(instanceOf(SomeClass.class))</code>.
     * <p/>
     * For example: <code>assertThat(cheese, is(instanceOf(Cheddar.class)))</code> vs. <code>assertThat(cheese, is(Cheddar.class))</code>
     */
    public static <T> Matcher<T> isInstance(Class<T> type) {
        // instanceOfRaw accepts any Class<?>, so the cast back to Matcher<T> is unchecked. The
        // type argument ties it to T.
        return is((Matcher<T>) IsInstanceOf.instanceOfRaw(type));
    }


  public void describeMismatch(Object item, Description mismatchDescription) {
    matcher.describeMismatch(item, mismatchDescription);
  }

  public boolean matches(Object arg) {
    return matcher.matches(arg);
  }

  public void describeTo(Description description) {
    description.appendText("is ").appendDescriptionOf(matcher);
  }
}
