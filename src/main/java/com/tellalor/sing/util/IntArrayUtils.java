/*
 * Null-tolerant helpers for primitive int arrays: finding a value's index and boxing to Integer[].
 */
package com.tellalor.sing.util;

public class IntArrayUtils {
    public static int indexOf(int[] array, int valueToFind) {
        return indexOfFrom(array, valueToFind, 0);
    }

    /**
     * Returns the first index at or after index holding valueToFind, or -1; a null array gives -1
     * and a negative start counts as 0, e.g. indexOfFrom({4,7,4}, 4, 1) returns 2.
     */
    public static int indexOfFrom(int[] array, int valueToFind, int index) {
        if (array == null) {
            return -1;
        }
        if (index < 0) {
            index = 0;
        }
        for (int i = index; i < array.length; i++) {
            if (valueToFind == array[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null in gives null out; otherwise each element is autoboxed in order.
     */
    public static Integer[] toIntegerArray(int[] array) {
        Integer[] result = null;
        if (array != null) {
            if (array.length == 0) {
                result = new Integer[0];
            } else {
                result = new Integer[array.length];
                for (int i = 0; i < array.length; i++) {
                    result[i] = array[i];
                }
            }
        }
        return result;
    }
}
