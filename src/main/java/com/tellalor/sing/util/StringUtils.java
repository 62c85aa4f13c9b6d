/*
 * Null-safe string comparison, emptiness checks, tolerant number parsing and comma joining.
 * Several names are aliases, such as parseLong and isValid, that forward to a single
 * implementation.
 */
package com.tellalor.sing.util;

import java.util.List;

public class StringUtils {
    public static boolean equalsMaybeIgnoreCase(String s1, String s2, boolean maybeIgnoreCase) {
        if (s1 == null || s2 == null) {
            // Two nulls count as equal, and one null against a string does not.
            return s1 == null && s2 == null;
        } else if (maybeIgnoreCase) {
            return s1.equalsIgnoreCase(s2);
        } else {
            return s1.equals(s2);
        }
    }

    public static boolean isSameString(String s1, String s2) {
        return equalsMaybeIgnoreCase(s1, s2, false);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(String str) {
        return EmptyUtils.isEmptyText(str);
    }

    public static long parseLongOrZero(String str) {
        try {
            // Any failure gives 0, including null, non-digits or a value outside the long range. "
            // 42 " gives 42, while "abc" and null give 0.
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
    public static long parseLong(String str) {
        return parseLongOrZero(str);
    }

    /**
     * An id is valid when it is a number above 0.
     */
    public static boolean isValidId(String id) {
        // 0, negative numbers, null and non-numbers are all invalid.
        return parseLongOrZero(id) > 0;
    }

    public static boolean isValid(String id) {
        return isValidId(id);
    }

    /**
     * Replaces every occurrence of target, taken literally.
     */
    public static String replace(String str, String target, String replacement) {
        return str == null ? null : str.replace(target, replacement);
    }

    /**
     * The items joined by ",", the separator the readers split on.
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // No separator goes before the first item, so ["a","b"] gives "a,b" and an empty list
        // gives "". Items are not escaped, and a null item is appended as "null".
        for (String item : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
