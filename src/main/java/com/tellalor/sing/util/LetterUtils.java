/*
 * Helpers for grouping names by letter. One returns the upper-case first ASCII letter or "#"; the
 * other keeps only ASCII letters, upper-cased.
 */
package com.tellalor.sing.util;

import java.util.regex.Pattern;

public class LetterUtils {
    //获取首字母，非字母时返回#
    public static String getFirstLetter(String name) {
        if (name == null)
            return "#";
        if (name.trim().length() == 0)
            return "#";
        else {
            String pingyin = name.trim().substring(0, 1);
            char c = pingyin.charAt(0);
            // Only ASCII A–Z and a–z count: "  bob" gives "B", while a leading digit, symbol or
            // non-Latin character gives "#".
            if (Pattern.compile("^[A-Za-z]+$").matcher("" + c).matches()) {
                return ("" + c).toUpperCase();
            } else {
                return "#";
            }
        }
    }

    //提取所有字母并转为大写
    public static String extractLetters(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        int len = str.length();
        for (int i = 0; i < len; i++) {
            try {
                char c = str.charAt(i);
                if (c >= 'a' && c <= 'z') {
                    // Shifts a lower-case letter by the distance between 'a' and 'A'. Digits,
                    // spaces and other characters are dropped, so "a1B-c" becomes "ABC".
                    int n = c - 'a' + 'A';
                    stringBuffer.append((char) n);
                }
                if (c >= 'A' && c <= 'Z') {
                    stringBuffer.append(c);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                break;
            }
        }
        return stringBuffer.toString();
    }
}
