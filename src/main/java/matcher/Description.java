package matcher;

/**
 * A description that matchers and other {@link SelfDescribing} objects write themselves to.
 *
 */
public interface Description {

  /**
   * Appends some plain text to the description.
   */
  Description appendText(String text);

  /**
   * Appends the description of a {@link SelfDescribing} value to this description.
   */
  Description appendDescriptionOf(SelfDescribing value);

  /**
   * Appends an arbitary value to the description.
   */
  Description appendValue(Object value);

  /**
   * Appends a list of {@link SelfDescribing} objects to the description.
   */
  Description appendList(String start, String separator, String end,
      Iterable<? extends SelfDescribing> values);

  /**
   * A description that is not going to record any details.
   *
   */
  public final static class NullDescription implements Description {

    /**
     * No-op.
     */
    @Override
    public Description appendDescriptionOf(SelfDescribing value) {
      // Returns this so chained appends keep working. The value's describeTo is never called.
      return this;
    }

    /**
     * No-op.
     */
    @Override
    public Description appendList(String start, String separator, String end,
        Iterable<? extends SelfDescribing> values) {
          // The values are never iterated.
          return this;
    }

    /**
     * No-op.
     * @return The empty string.
     */
    @Override
    public String toString() {
      return "";
    }

    /**
     * No-op.
     */
    @Override
    public Description appendText(String text) {
      // Every append returns this and records nothing, so toString always stays empty.
      return this;
    }

    /**
     * No-op.
     */
    @Override
    public Description appendValue(Object value) {
      return this;
    }

  }

  /**
   * A {@link Description} that is going to be a no-op.
   */
  public static Description NO_OP = new NullDescription();
}
