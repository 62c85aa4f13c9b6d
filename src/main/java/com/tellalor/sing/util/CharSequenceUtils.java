/*
 * Null-safe emptiness test: a null reference and a zero-length sequence both count as empty.
 */
package com.tellalor.sing.util;

public class CharSequenceUtils {

    public static boolean isEmpty(CharSequence cs) {
        if (cs == null) {
            return true;
        } else {
            return cs.length() == 0;
        }
    }

}
