/*
 * Converts between dp and px using display metrics captured once by init, which must run before
 * either conversion.
 */
package com.dalsarel.core;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp 与 px 换算, 按 init 时应用的屏幕密度
 */
public class ResourceTool {
    private static DisplayMetrics sMetrics;

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Rounds half up for positive input: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * sMetrics.density + 0.5f);
    }

    public static int px2dp(float pxValue) {
        return (int) (pxValue / sMetrics.density + 0.5f);
    }
}
