package matchers;

import matcher.Matcher;

/**
 * Tests if the argument is a string that ends with a substring.
 */
public class StringEndsWith extends SubstringMatcher {

  public StringEndsWith(String substring) {
    super(substring);
  }

    /**
     * Matches if value is a String that ends with <var>substring</var>.
     */
    public static Matcher<String> endsWithString(String substring) {
        return new StringEndsWith(substring);
    }

  @Override public boolean matchesText(String text) {
    // Case-sensitive. An empty substring matches every string.
    return text.endsWith(substring);
  }

  @Override public String relationDescription() {
    return "ending with";
  }
}
