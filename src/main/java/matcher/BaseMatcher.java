/*
 * Base matcher that describes a mismatch as was followed by the item formatted through
 * appendValue, and builds toString from its own description.
 */
package matcher;

/**
 * Base class for {@link Matcher} implementations.
 *
 */
public abstract class BaseMatcher<T> implements Matcher<T> {

  @SuppressWarnings("deprecation")
  @Deprecated
  public final void _dont_implement_Matcher___instead_extend_BaseMatcher_() { }

  @Override
  public void describeMismatch(Object item, Description mismatchDescription) {
    mismatchDescription.appendText("was ").appendValue(item);
  }

  @Override
  public String toString() {
    return StringDescription.describe(this);
  }
}
