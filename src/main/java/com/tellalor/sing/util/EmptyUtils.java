/*
 * Null-tolerant emptiness checks for text, collections and arrays, where null counts as empty,
 * plus a list copy built on them.
 */
package com.tellalor.sing.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EmptyUtils {
    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEmptyArray(T[] array) {
        return array == null || array.length == 0;
    }

    public static <E> List<E> copyToList(Collection<? extends E> source) {
        // Always returns a new ArrayList, empty for null or empty input, so callers can modify it
        // without touching the source.
        return isEmptyCollection(source) ? new ArrayList<E>() : new ArrayList<E>(source);
    }


}
