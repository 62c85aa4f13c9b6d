/*
 * Base class for string matchers that test text against a fixed substring. Subclasses supply the
 * test in matchesText and a phrase such as "containing" for describeTo. describeTo then builds "a
 * string containing" followed by the substring value.
 */
package matchers;

import matcher.Description;
import matcher.TypeSafeDiagnosingMatcher;

/**
 * Internal superclass for matchers that match substrings in a string.
 */
public abstract class SubstringMatcher extends TypeSafeDiagnosingMatcher<String> {

  public final String substring;


  public SubstringMatcher(String substring) {
    this.substring = substring;
  }

  public abstract boolean matchesText(String text);

  public abstract String relationDescription();

  public boolean matchesSafely(String text) {
    return matchesText(text);
  }

  public void describeTo(Description description) {
    description.appendText("a string ")
               .appendText(relationDescription())
               .appendText(" ")
               .appendValue(substring);
  }

  /**
   * A mismatch shows the examined text between literal double quotes after "was".
   */
  @Override public void describeMismatchSafely(String item, Description mismatchDescription) {
    mismatchDescription.appendText("was \"").appendText(item).appendText("\"");
  }
}
