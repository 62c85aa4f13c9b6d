/*
 * SCREEN_WIDTH is cached once by initSysEnv, while the two getters read the given Context's
 * current metrics on every call.
 */
package com.dalsarel.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 系统环境: 屏幕宽度与 dp 换算
 */
public class SysEnv {
    /**
     * Screen width in px, read once by initSysEnv; 0 before that.
     */
    public static int SCREEN_WIDTH;

    public static void initSysEnv(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
    }

    /**
     * Uses the system-wide metrics, so no init is needed. For example, 3dp at density 2.0 gives 6
     * + 0.5 = 6.5, truncated to 6px.
     */
    public static int dip2px(int dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
