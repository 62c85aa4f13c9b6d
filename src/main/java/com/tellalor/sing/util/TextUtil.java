package com.tellalor.sing.util;

import android.text.TextUtils;

/**
 * 字符串判断
 */
public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean isSameString(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * The number in the text, or 0 when it is empty or not a number.
     */
    public static long parseLongOrZero(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
