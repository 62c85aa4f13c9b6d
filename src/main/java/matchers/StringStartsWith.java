package matchers;

import matcher.Matcher;

/**
 * Tests if the argument is a string that starts with a substring.
 */
public class StringStartsWith extends SubstringMatcher {

  public StringStartsWith(String substring) {
    super(substring);
  }

    /**
     * Matches if value is a String that starts with <var>substring</var>.
     */
    public static Matcher<String> startsWithString(String substring) {
        return new StringStartsWith(substring);
    }

  @Override public boolean matchesText(String text) {
    // Case-sensitive. An empty substring matches every string.
    return text.startsWith(substring);
  }

  @Override public String relationDescription() {
    return "starting with";
  }
}
