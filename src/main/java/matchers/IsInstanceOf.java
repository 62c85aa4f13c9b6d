/*
 * Matches objects that are instances of a given class, first turning a primitive class into its
 * wrapper class so that boxed values can match. matchAndDescribe tests against the wrapper and
 * writes why an object failed, while describeTo names the class exactly as it was given.
 */
package matchers;

import matcher.DiagnosingMatcher;
import matcher.Description;
import matcher.Matcher;

public class IsInstanceOf extends DiagnosingMatcher<Object> {

  public final Class<?> type;
  public final Class<?> boxedType ;
  

  public IsInstanceOf(Class<?> type) {
    this.type = type;
    // Class.isInstance returns false for every object when the class is primitive, so the test
    // uses the wrapper instead: instanceOf(int.class) matches Integer 5, and the description still
    // reads "int".
    this.boxedType = toBoxedType(type);
  }

  public static Class<?> toBoxedType(Class<?> type) {
    if (boolean.class.equals(type))
      return Boolean.class;
    if (byte.class.equals(type))
      return Byte.class;
    if (char.class.equals(type))
      return Character.class;
    if (double.class.equals(type))
      return Double.class;
    if (float.class.equals(type))
      return Float.class;
    if (int.class.equals(type))
      return Integer.class;
    if (long.class.equals(type))
      return Long.class;
    if (short.class.equals(type))
      return Short.class;
    
    return type;
  }

    /**
     * Is the value an instance of a particular type?
     */
    @SuppressWarnings("unchecked")
    public static <T> Matcher<T> instanceOf(Class<T> type) {
        return (Matcher)new IsInstanceOf(type);
    }

    public static <T> Matcher<T> instanceOfRaw(Class<?> type) {
        return (Matcher)new IsInstanceOf(type);
    }


  @Override
  public boolean matchAndDescribe(Object o, Description description) {
    // Null fails and is reported as "null". Any other failure writes the value followed by its
    // runtime class name.
    if (o == null) {
      description.appendText("null");
      return false;
    }

    if (!boxedType.isInstance(o)) {
      description.appendValue(o)
          .appendText(" is a " + o.getClass().getName());
      return false;
    }

    return true;
  }

  @Override
  public void describeTo(Description description) {
    description.appendText("an instance of ")
               .appendText(type.getName());
  }
}
