package matchers;

import matcher.Description;
import matcher.Matcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Calculates the disjunction of multiple {@link Matcher<T>} instances. Evaluation is shortcut: subsequent {@link
 * Matcher<T>} are only evaluated, if all previous matchers mismatched.
 */
public class AnyOf<T> extends CompositeMatcher<T> {



  /**
   * p is typed Matcher<T> rather than Matcher<? super T>, so its type fixes T for the result.
   */
  public static <T> AnyOf<T> anyOfTwo(Matcher<T> p, Matcher<? super T> q) {
    List<Matcher<? super T>> matchers = new ArrayList<Matcher<? super T>>();
    matchers.add(p);
    matchers.add(q);
    return anyOfList(matchers);
  }

  public static <T> AnyOf<T> anyOfThree(Matcher<T> p, Matcher<? super T> q, Matcher<? super T> r) {
    List<Matcher<? super T>> matchers = new ArrayList<Matcher<? super T>>();
    matchers.add(p);
    matchers.add(q);
    matchers.add(r);
    return anyOfList(matchers);
  }

  /**
   * @param matchers the matchers to combine.
   */
  public AnyOf(Iterable<Matcher<? super T>> matchers) {
    super(matchers);
  }

  /**
   * Creates an anyOf matcher from an {@link Iterable} collection of matchers. A match is found if any matcher in the
   * specified collection matches.
   *
   * @param <T>      the super type of all matchers.
   * @param matchers the matchers to combine.
   */
  public static <T> AnyOf<T> anyOfList(Iterable<Matcher<? super T>> matchers) {
    return new AnyOf<T>(matchers);
  }


  /**
   * Renders as "(a or b)".
   */
  @Override
  public void describeTo(Description description) {
    describeWithSeparator(description, "or");
  }

  /**
   * True at the first matcher that matches, and later matchers are not run. An empty list never
   * matches.
   */
  @Override
  public boolean matches(Object o) {
    return anyMatches(o, true);
  }
}
