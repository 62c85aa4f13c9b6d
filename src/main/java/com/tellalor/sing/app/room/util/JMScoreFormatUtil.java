/*
 * Shortens a score for display: below 1000 it is printed as is, below 10000 in thousands with k,
 * otherwise in ten-thousands with w.
 */
package com.tellalor.sing.app.room.util;

import org.jetbrains.annotations.NotNull;

public final class JMScoreFormatUtil {
    @NotNull
    public static final JMScoreFormatUtil INSTANCE=new JMScoreFormatUtil();
    @NotNull
    public final String formatScore(long num){
        String scoreStr = null;
        if ((0 <= num) && (num < 1000)) {
            scoreStr = String.valueOf(num);
        } else if((1000 <= num) && (num < 10000)){
            if (num % 1000 == 0) {
                scoreStr = (num / 1000) + "k";
            } else {
                // Floor truncates to one decimal: 1250 gives 12.5 floored to 12, so 1.2k; exact
                // multiples take the branch above and print 3k, not 3.0k.
                scoreStr = (Math.floor((double) num / 1000 * 10) / 10.0) + "k";
            }
        } else {
            if (num % 10000 == 0) {
                scoreStr = (num / 10000) + "w";
            } else {
                scoreStr = (Math.floor((double) num / 10000 * 10) / 10.0) + "w";
            }
        }
        return scoreStr;
    }

    private JMScoreFormatUtil() {
    }
}
