/*
 * Builds readable descriptions on top of two abstract primitives, append and appendChar, which
 * subclasses implement to write to their target. appendValue formats a value by its type,
 * appendQuoted and appendEscapedChar quote and escape text, and the list methods write start,
 * separator-joined items and end.
 */
package matcher;

import java.util.Iterator;

import internal.ArrayIterator;
import internal.SelfDescribingValueIterator;

/**
 * Base class for implementations of {@link Description}.
 *
 */
public abstract class AbstractDescription implements Description {
  @Override public Description appendText(String text) {
    append(text);
    return this;
  }

  public abstract void append(String string);
  public abstract void appendChar(char c);

    @Override
  public Description appendDescriptionOf(SelfDescribing value) {
    value.describeTo(this);
    return this;
  }

  @Override
  public Description appendValue(Object value) {
    // Formats by type: null gives null, a String or Character is quoted and escaped, Short, Long
    // and Float get the suffixes s, L and F inside angle brackets (a Long 5 gives <5L>), arrays
    // become a bracketed, comma-separated list, and anything else is wrapped in angle brackets.
    if (value == null) {
      append("null");
    }  else if (value instanceof String) {
      appendQuoted((String) value);
    } else if (value instanceof Character) {
      appendChar('"');
      appendEscapedChar((Character) value);
      appendChar('"');
    } else if (value instanceof Short) {
      appendChar('<');
      append(safeToString(value));
      append("s>");
    } else if (value instanceof Long) {
      appendChar('<');
      append(safeToString(value));
      append("L>");
    } else if (value instanceof Float) {
      appendChar('<');
      append(safeToString(value));
      append("F>");
    } else if (value.getClass().isArray()) {
      appendIterator("[", ", ", "]", new ArrayIterator(value));
    } else {
      appendChar('<');
      append(safeToString(value));
      appendChar('>');
    }

    return this;
  }

  public final String safeToString(Object value) {
    try {
      return String.valueOf(value);
    } catch (Exception e) {
      // If toString throws, the value is shown as class name, @ and its hash code in hexadecimal.
      return value.getClass().getName() + "@" + Integer.toHexString(value.hashCode());
    }
  }

  public final void appendEscapedChar(char c) {
    // Only the double quote, newline, carriage return and tab are escaped; every other character
    // is written unchanged.
    switch (c) {
    case '"': append("\\\"");
      break;
    case '\n': append("\\n");
      break;
    case '\r': append("\\r");
      break;
    case '\t': append("\\t");
      break;
    default: appendChar(c);
      break;
    }
  }

  public final void appendQuoted(String text) {
    appendChar('"');
    for (int i = 0; i < text.length(); i++) {
      appendEscapedChar(text.charAt(i));
    }
    appendChar('"');
  }

  @Override
  public Description appendList(
      String start, String separator, String end, Iterable<? extends SelfDescribing> values)
  {
    return appendSelfDescribingIterator(start, separator, end, values.iterator());
  }

  public final Description appendSelfDescribingIterator(
          String start, String separator, String end, Iterator<? extends SelfDescribing> i)
  {
    append(start);
    // The separator goes only between items, so an empty iterator yields just start followed by
    // end.
    for (boolean separate = false; i.hasNext(); separate = true) {
      if (separate) {
        append(separator);
      }
      appendDescriptionOf(i.next());
    }
    append(end);
    return this;
  }

  public final <T> Description appendIterator(
          String start, String separator, String end, Iterator<T> i)
  {
    return appendSelfDescribingIterator(start, separator, end, new SelfDescribingValueIterator<T>(i));
  }
}
