package matchers;

import matcher.Description;
import matcher.DiagnosingMatcher;
import matcher.Matcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calculates the logical conjunction of multiple {@link Matcher<T>} instances. Evaluation is shortcut: subsequent
 * {@link Matcher<T>} are only evaluated if all previous matchers match.
 */
public class AllOf<T> extends DiagnosingMatcher<T> {

  public final Iterable<Matcher<? super T>> matchers;

  public AllOf(Iterable<Matcher<? super T>> matchers) {
    this.matchers = matchers;
  }

  /**
   * Creates a matcher that matches if the examined object matches <b>ALL</b> of the specified
   * matchers.
   */
  public static <T> Matcher<T> allOfTwo(Matcher<? super T> p, Matcher<? super T> q) {
    List<Matcher<? super T>> matchers = new ArrayList<Matcher<? super T>>(2);
    matchers.add(p);
    matchers.add(q);
    return allOfList(matchers);
  }

  public static <T> Matcher<T> allOfThree(Matcher<? super T> p, Matcher<? super T> q, Matcher<? super T> r) {
    List<Matcher<? super T>> matchers = new ArrayList<Matcher<? super T>>(3);
    matchers.add(p);
    matchers.add(q);
    matchers.add(r);
    return allOfList(matchers);
  }


  public static <T> Matcher<T> allOfList(Iterable<Matcher<? super T>> matchers) {
    return new AllOf<T>(matchers);
  }

  /**
   * Arrays.asList wraps the array, so the matchers keep their argument order.
   */
  public static <T> Matcher<T> allOfArray(Matcher<? super T>... matchers) {
    return AllOf.<T>allOfList(Arrays.asList(matchers));
  }

    /**
     * Stops at the first matcher that fails and describes only that one: its description, a space,
     * then its mismatch. An empty list matches everything.
     */
    @Override
    public boolean matchAndDescribe(Object o, Description description) {
        for (Matcher<? super T> matcher : matchers) {
            if (!matcher.matches(o)) {
                description
                    .appendDescriptionOf(matcher)
                    .appendText(" ");
                matcher.describeMismatch(o, description);
                return false;
            }
        }
        return true;
    }


    public void describeTo(Description description) {
        description.appendList("(", " and ", ")", matchers);
    }
}
