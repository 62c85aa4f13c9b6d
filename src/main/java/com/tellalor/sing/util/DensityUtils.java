/*
 * Converts density-independent pixels to pixels, rounding to the nearest pixel. The overloads
 * differ only in where the screen density comes from: a given Context, or the application from
 * BaseApplication.
 */
package com.tellalor.sing.util;

import android.content.Context;

import com.renvovia.app.BaseApplication;

public class DensityUtils {
    public static int dp2px(float dpValue) {
        final float scale = BaseApplication.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }
}
