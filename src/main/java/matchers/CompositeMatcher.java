package matchers;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.Matcher;

/**
 * Shared superclass of matchers that combine multiple matchers; e.g. {@link AnyOf}.
 */
public abstract class CompositeMatcher<T> extends BaseMatcher<T> {

  public final Iterable<Matcher<? super T>> matchers;

  /**
   * @param matchers the matchers to combine.
   */
  public CompositeMatcher(Iterable<Matcher<? super T>> matchers) {
    this.matchers = matchers;
  }



  /**
   * Returns defaultReturn at the first matcher whose result equals it, otherwise its negation.
   * With true this is any-of, and an empty list gives false. With false it is all-of, and an empty
   * list gives true.
   */
  public boolean anyMatches(Object o, boolean defaultReturn) {
    for (Matcher<? super T> matcher : matchers) {
      if (matcher.matches(o) == defaultReturn) {
        return defaultReturn;
      }
    }
    return !defaultReturn;
  }

  public void describeWithSeparator(Description description, String operator) {
    description.appendList("(", " " + operator + " ", ")", matchers);
  }
}
