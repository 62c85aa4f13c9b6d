/*
 * Shortens longs to K, M or B with US digits, cutting extra decimals rather than rounding them.
 */
package com.tellalor.sing.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数值缩写显示. Values are cut, not rounded: 1234 gives "1.2K" (getValueInK), "1.23K"
 * (getValueFormatted) or "1K" (getValueFormattedNoDecimal). Values below 1000 print as they are.
 */
public class DataFormatUtil {

    private static final long ONE_K = 1000L;
    private static final long ONE_M = 1000_000L;
    private static final long ONE_B = 1000_000_000L;

    private static String format(double value, String pattern) {
        // US symbols keep '.' as the decimal separator whatever the device locale is.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // DOWN cuts toward zero: 1999 under "0" gives "1", and -1250 under "0.#" gives "-1.2", not
        // "-1.3".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }

    private static String abbreviate(long value, String pattern) {
        // The band is chosen on the absolute value, but the sign is kept: -1500 gives "-1.5K".
        long abs = Math.abs(value);
        if (abs < ONE_K) {
            return String.valueOf(value);
        }
        if (abs < ONE_M) {
            return format(value / (double) ONE_K, pattern) + "K";
        }
        if (abs < ONE_B) {
            return format(value / (double) ONE_M, pattern) + "M";
        }
        // There is no band above B: 5,000,000,000,000 gives "5000B".
        return format(value / (double) ONE_B, pattern) + "B";
    }

    /**
     * One decimal for thousands, two for millions: 12345 gives "12.3K", 12345678 "12.34M".
     */
    public static String getValueInK(long value) {
        if (Math.abs(value) < ONE_M) {
            return abbreviate(value, "0.#");
        }
        return abbreviate(value, "0.##");
    }

    public static String getValueFormatted(long value) {
        return abbreviate(value, "0.##");
    }

    public static String getValueFormattedNoDecimal(long value) {
        return abbreviate(value, "0");
    }
}
