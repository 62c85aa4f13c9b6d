/*
 * Description that writes each appended string or character to an Appendable, a new StringBuilder
 * by default, and returns the collected text from toString.
 */
package matcher;

import java.io.IOException;

/**
 * A {@link Description} that writes to an {@link Appendable}.
 */
public class StringDescription extends AbstractDescription {

  public final Appendable appendable;

  public StringDescription() {
    this(new StringBuilder());
  }

  public StringDescription(Appendable appendable) {
    this.appendable = appendable;
  }

  @Override
  public void append(String str) {
    try {
      appendable.append(str);
    } catch (IOException e) {
      // IOException from the Appendable is wrapped in an unchecked RuntimeException, because
      // append overrides a method that throws no checked exception.
      throw new RuntimeException("Could not write description", e);
    }

  }

  @Override
  public void appendChar(char c) {
    try {
      appendable.append(c);
    } catch (IOException e) {
      throw new RuntimeException("Could not write description", e);
    }
  }

  public static String describeOf(SelfDescribing selfDescribing) {
      return describe(selfDescribing);
  }

  public static String describe(SelfDescribing selfDescribing) {
    // A fresh StringBuilder is used for each call, so no text is carried over from one call to the
    // next.
    return new StringDescription().appendDescriptionOf(selfDescribing).toString();
  }

  @Override
  public String toString() {
    return appendable.toString();
  }
}
