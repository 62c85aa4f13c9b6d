/*
 * Static shortcuts that return matchers built by the classes in the matchers package, each method
 * passing its arguments straight to one factory. allOf and the other combining methods take two,
 * three, an iterable or an array of matchers. either and eitherThree return AnyOf, so the result
 * keeps that type. anything returns IsNull.notNullValue, and instanceOf goes through Is.isInstance
 * while classMatcher goes through IsInstanceOf.instanceOf.
 */
package matcher;

import matchers.AllOf;
import matchers.AnyOf;
import matchers.Is;
import matchers.IsInstanceOf;
import matchers.IsNot;
import matchers.IsNull;
import matchers.StringContains;
import matchers.StringEndsWith;
import matchers.StringStartsWith;

/**
 * Static factory methods that delegate to the matcher classes.
 *
 */
public class Matchers {
    public static <T> Matcher<T> allOf(Matcher<? super T> matcher1, Matcher<? super T> matcher2) {
        return AllOf.allOfTwo(matcher1, matcher2);
    }

    public static <T> Matcher<T> allOfThree(Matcher<? super T> matcher1, Matcher<? super T> matcher2,
                                             Matcher<? super T> matcher3) {
        return AllOf.allOfThree(matcher1, matcher2, matcher3);
    }

    public static <T> Matcher<T> allOfIterable(Iterable<Matcher<? super T>> matchers) {
        return AllOf.allOfList(matchers);
    }

    public static <T> Matcher<T> allOfArray(Matcher<? super T>... matchers) {
        return AllOf.allOfArray(matchers);
    }

    public static <T> Matcher<T> equalTo(T item) {
        return Is.isEqualTo(item);
    }

    public static <T> Matcher<T> classMatcher(Class<T> type) {
        return IsInstanceOf.instanceOf(type);
    }

    public static <T> Matcher<T> typeMatcher(Class<?> type) {
        return IsInstanceOf.instanceOfRaw(type);
    }

    public static <T> Matcher<T> instanceOf(Class<T> type) {
        return Is.isInstance(type);
    }

    public static Matcher<Object> anything() {
        return IsNull.notNullValue();
    }

    public static <T> Matcher<T> not(Matcher<T> match) {
        return IsNot.not(match);
    }

    /**
     * Returns AnyOf rather than Matcher. The first matcher fixes T, and the second may accept a
     * supertype.
     */
    public static <T> AnyOf<T> either(Matcher<T> matcher1, Matcher<? super T> matcher2) {
        return AnyOf.anyOfTwo(matcher1, matcher2);
    }

    public static <T> AnyOf<T> eitherThree(
            Matcher<T> matcher1, Matcher<? super T> matcher2, Matcher<? super T> matcher3) {
        return AnyOf.anyOfThree(matcher1, matcher2, matcher3);
    }

    public static Matcher<String> stringStartsWith(String substring) {
        // Delegates to startsWithString.
        return StringStartsWith.startsWithString(substring);
    }

    public static Matcher<String> stringEndsWith(String substring) {
        return StringEndsWith.endsWithString(substring);
    }
}
