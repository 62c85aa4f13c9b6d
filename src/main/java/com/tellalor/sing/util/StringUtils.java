package com.tellalor.sing.util;

public class StringUtils {
    public static boolean equalsMaybeIgnoreCase(String s1, String s2, boolean maybeIgnoreCase) {
        // Two nulls are equal. One null never equals a string.
        if (s1 == null || s2 == null) {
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
            // Null, blank, non-numeric or out-of-range input all give 0, so 0 cannot tell failure
            // from a real zero. Surrounding spaces are trimmed: " 42 " gives 42.
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
