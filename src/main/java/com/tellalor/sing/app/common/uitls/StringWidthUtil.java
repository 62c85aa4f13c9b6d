/*
 * Measures and shortens strings by display width, counting a printable ASCII char as half a wide
 * character and any other char as a full one. truncate applies the same rule in doubled integer
 * units and appends an ellipsis once the limit is exceeded.
 */
package com.tellalor.sing.app.common.uitls;

import android.text.TextUtils;

public class StringWidthUtil {

    /**
     * 相关宽度 以中文宽度为1，英文字母0.5
     */
    public static String truncate(String str, int len) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (getDisplayWidth(str) <= len) {
            return str;
        }
        int i;
        float sum = 0f;
        try {
            char[] chars = str.toCharArray();
            for (i = 0; i < chars.length; i++) {
                if (isPrintableAscii(chars[i])) {
                    sum += 1f;
                } else {
                    sum += 2f;
                }
                // Width is counted in halves, so the limit is len * 2. For example,
                // truncate("abcdef", 2) has width 3, which exceeds 2; the sum reaches 4 at index
                // 3, and the result is abcd...
                if (sum >= len * 2) {
                    break;
                }
            }
            // 未达到上限时只保留首个字符
            if (i >= chars.length) {
                i = 0;
            }
            str = str.substring(0, i + 1) + "...";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取显示长度 ，其中英文字母来说，只占中文汉字长度的1/2
     */
    public static float getDisplayWidth(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        float sum = 0;
        char[] chars = str.toCharArray();
        for (char c : chars) {
            if (isPrintableAscii(c)) {
                sum += 0.5f;
            } else {
                sum += 1.0f;
            }
        }
        return sum;
    }

    /**
     * 获取显示长度 ，其中英文字母来说，只占中文汉字长度的1/2
     */
    public static int getDisplayLength(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        float sum = 0;
        char[] chars = str.toCharArray();
        for (char c : chars) {
            if (isPrintableAscii(c)) {
                sum += 0.5f;
            } else {
                sum += 1f;
            }
        }
        // Flooring drops a trailing half, e.g. abc is 1.5 wide and gives 1.
        return (int) Math.floor(sum);
    }

    /**
     * 判断这个字符强制转换成ascii码在32-126的范围内，说明是英文，否则不是英文。
     */
    public static boolean isPrintableAscii(char c) {
        // Only chars 0x20 to 0x7E count as narrow. A character outside the BMP is two chars and so
        // counts as width 2.
        final int asciiFirst = 0x20;
        final int asciiLast = 0x7E;
        return (c >= asciiFirst && c <= asciiLast);

    }
}
