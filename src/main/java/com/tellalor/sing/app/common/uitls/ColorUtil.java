/*
 * Color helpers that resolve resource colors and color strings, logging failures and substituting
 * a fallback, plus one that rewrites a color's alpha.
 */
package com.tellalor.sing.app.common.uitls;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.ColorRes;

import app.log.Logger;

import com.renvovia.app.BaseApplication;

public class ColorUtil {
    /**
     * 获取确定的 color
     */
    public static int getColor(@ColorRes int res) {
        int color;
        try {
            // Reads through the application's resources, so no Context is needed but no activity
            // theme applies.
            color = BaseApplication.getApplication().getResources().getColor(res);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Logger.errorFormatted("ColorUtil", " error %s", e.getMessage());
            color = 0; // 透明
        }
        return color;
    }

    /**
     * 获取确定的 color
     */
    public static int parseColorOrDefault(String colorStr, @ColorRes int defaultColorRes) {
        int color;
        try {
            // Any exception, including one from a null or malformed string, falls back to the
            // resource color, which itself becomes 0 if that resource is missing.
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("ColorUtil", "Unknown color");
            color = getColor(defaultColorRes);
        }
        return color;
    }

    /**
     * 返回指定透明度的颜色
     */
    public static int withAlpha(int color, int alpha) {
        int[][] states = new int[1][0];
        int[] colors = new int[]{color};
        // An empty state set matches every state, so the default color is the input color.
        // withAlpha replaces its alpha, e.g. 0xFFFF0000 with 128 gives 0x80FF0000.
        return new ColorStateList(states, colors).withAlpha(alpha).getDefaultColor();
    }
}
