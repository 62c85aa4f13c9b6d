package matchers;

import matcher.Matcher;

/**
 * Tests if the argument is a string that contains a substring.
 */
public class StringContains extends SubstringMatcher {


  public StringContains(String substring) {
    super(substring);
  }

    /**
     * Matches if value is a String that contains <var>substring</var>
     * anywhere within it.
     */
    public static Matcher<String> containsString(String substring) {
        return new StringContains(substring);
    }

  @Override public boolean matchesText(String text) {
    // An empty substring matches every string. A null substring throws NullPointerException here.
    return text.indexOf(substring) >= 0;
  }

  @Override public String relationDescription() {
    return "containing";
  }
}
