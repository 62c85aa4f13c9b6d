/*
 * Converts dp and sp to pixels and reads the screen size from the system Resources' display
 * metrics; only getScreenHeight(Context) and getStatusBarHeight use the caller's resources
 * instead. Every dp-named method delegates to dp, so changing its rounding changes them all.
 */
package app.display2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp / sp 与 px 换算, 屏幕尺寸
 */
public class DensityUtil {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp(float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return dp(dpValue);
    }

    public static int dpToPx(float dpValue) {
        return dp(dpValue);
    }

    public static int dip2px(float dpValue) {
        return dp(dpValue);
    }

    public static int dipToPx(float dpValue) {
        return dp(dpValue);
    }

    public static int dpToPixel(float dpValue) {
        return dp(dpValue);
    }

    public static int toPx(float dpValue) {
        return dp(dpValue);
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font scale, so sp sizes grow with the system text-size
        // setting.
        return (int) (spValue * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the platform's own status_bar_height dimen; an id of 0 means it was not found,
        // and 0 px is returned.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
