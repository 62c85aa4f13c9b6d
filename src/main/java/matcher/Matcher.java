package matcher;

/**
 * A matcher that checks objects and describes why an object was rejected.
 *
 */
public interface Matcher<T> extends SelfDescribing {
  /**
   * Takes Object rather than T, so implementations must check the item's type themselves.
   */
  boolean matches(Object item);

  /**
   * Generate a description of why the matcher has not accepted the item.
   *
   * @param item The item that the Matcher has rejected.
   * @param mismatchDescription
   *     The description to be built or appended to.
   */
  void describeMismatch(Object item, Description mismatchDescription);
}
