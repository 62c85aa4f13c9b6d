/*
 * Provides window and view helpers for the status bar, built on four primitives. immersive lays
 * the content under a transparent bar, setStatusBarMode flips the light-bar flag that picks dark
 * or white icons, applyStatusBarColor paints the bar, and fitStatusBar moves a top view down by
 * the bar height. Most other public methods are another name for one of these or a fixed sequence
 * of them, so a change of behaviour belongs in the primitive. The system UI flags are read,
 * changed and written back, so each helper keeps the bits the others set.
 */
package com.tellalor.sing.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具: 沉浸(透明状态栏, 内容延伸到状态栏下), 状态栏文字颜色, 状态栏颜色,
 * 以及给标题栏等顶部 View 留出状态栏高度
 */
public class StatusBarUtils {

    /**
     * Looks up the framework dimen by name. An id of 0 means it was not found; 0 px is returned
     * then, so fitStatusBar adds nothing.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Transparent status bar with the content laid out beneath it.
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // With the translucent flag set, the system draws its own scrim and ignores
        // setStatusBarColor, so the flag is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // OR keeps existing bits such as the light-bar flag. LAYOUT_FULLSCREEN places the content
        // under the bar, and LAYOUT_STABLE keeps the reported insets the same when bars hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * darkFont true: dark icons and text, for a light background; false: white ones.
     */
    public static void setStatusBarMode(Activity activity, boolean darkFont) {
        View decorView = activity.getWindow().getDecorView();
        // Only the light-bar bit changes and the layout flags from immersive survive, so the two
        // methods can be called in either order.
        int flags = decorView.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void applyStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The layout flags are not touched, so content stays below the bar unless immersive ran
        // before.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Moves the view's content down by the status bar height; a view of fixed height grows by it.
     */
    public static void fitStatusBar(Context context, View view) {
        if (view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a positive height grows: MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 keep their
        // height and just take the padding. Example: a 168 px title bar with a 72 px status bar
        // becomes 240 px with 72 px more top padding, so its content area stays 168 px.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        // Adds to the current padding, so a second call on the same view moves it down again; call
        // it once per view.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    // ---- 沉浸 ----

    public static void prepareStatusBar(Activity activity) {
        // Every method from here through applyStatusBarTransparent only calls immersive.
        immersive(activity);
    }

    public static void init(Activity activity) {
        immersive(activity);
    }

    public static void initStatusBar(Activity activity) {
        immersive(activity);
    }

    public static void setupStatusBar(Activity activity) {
        immersive(activity);
    }

    public static void setStatusBar(Activity activity) {
        immersive(activity);
    }

    public static void applyTo(Activity activity) {
        immersive(activity);
    }

    public static void applyStatusBar(Activity activity) {
        immersive(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        immersive(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        immersive(activity);
    }

    public static void setTranslucent(Activity activity) {
        immersive(activity);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        immersive(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        immersive(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        immersive(activity);
    }

    public static void applyStatusBarTransparent(Activity activity) {
        immersive(activity);
    }

    /**
     * overlay true: the content is laid out under a transparent status bar; false: below a status
     * bar drawn in the theme's color.
     */
    public static void setStatusBarOverlay(Activity activity, boolean overlay) {
        if (overlay) {
            immersive(activity);
        } else {
            // Clears only the two layout flags; the window's status bar color and its window flags
            // stay as they were.
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        }
    }

    public static void prepareDarkStatusBar(Activity activity) {
        immersive(activity);
        // immersive leaves the light-bar bit unchanged, so this call clears it to get white icons.
        setStatusBarMode(activity, false);
    }

    // ---- 沉浸, 并给 view 留出状态栏高度 ----

    public static void applyStatusBar(Activity activity, View view) {
        // This method and setTransparent are identical: immersive, then fitStatusBar on the view.
        immersive(activity);
        fitStatusBar(activity, view);
    }

    public static void setTransparent(Activity activity, View view) {
        immersive(activity);
        fitStatusBar(activity, view);
    }

    /**
     * alpha 0..255 is the black tint laid over the transparent status bar.
     */
    public static void setTranslucentForView(Activity activity, int alpha, View view) {
        immersive(activity);
        // Must come after immersive, which resets the color to transparent. An alpha of 128 gives
        // 0x80000000, half-opaque black.
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        fitStatusBar(activity, view);
    }

    public static void setStatusBarPadding(Activity activity, int alpha, View view) {
        // Same as setTranslucentForView. This overload takes an alpha; the two-argument
        // setStatusBarPadding only fits the view.
        setTranslucentForView(activity, alpha, view);
    }

    public static void setStatusBarColor(Activity activity, int color, View view) {
        immersive(activity);
        // Set after immersive, for the same reason as the tint in setTranslucentForView.
        activity.getWindow().setStatusBarColor(color);
        fitStatusBar(activity, view);
    }

    // ---- 状态栏颜色 ----

    public static void setStatusBarColor(Activity activity, int color) {
        // Unlike the three-argument overload, this one neither lays content under the bar nor fits
        // a view.
        applyStatusBarColor(activity, color);
    }

    public static void applyDarkStatusBarColor(Activity activity, int color) {
        applyStatusBarColor(activity, color);
        // Clears the light-bar bit for white icons; the color and the icon flag are separate
        // window state.
        setStatusBarMode(activity, false);
    }

    // ---- 状态栏文字颜色 ----

    public static void setStatusBarMode(Activity activity) {
        // From here through setStatusBarLightMode, each method asks for dark icons, except the
        // overload that takes light, which passes its flag through.
        setStatusBarMode(activity, true);
    }

    public static void setStatusBarDarkFont(Activity activity) {
        setStatusBarMode(activity, true);
    }

    public static void setStatusBarTextDark(Activity activity) {
        setStatusBarMode(activity, true);
    }

    public static void setLightMode(Activity activity) {
        setStatusBarMode(activity, true);
    }

    public static void setLightStatusBar(Activity activity) {
        setStatusBarMode(activity, true);
    }

    /**
     * light true: a light status bar with dark icons; false: white icons.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        setStatusBarMode(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setStatusBarMode(activity, true);
    }

    /**
     * The page has scrolled and its opaque title bar shows: dark icons.
     */
    public static void applyScrolledStyle(Activity activity) {
        // Same as setStatusBarMode(activity, true).
        setStatusBarMode(activity, true);
    }

    public static void setStatusBarLightFont(Activity activity) {
        // This method and applyTopStyle clear the light-bar bit, which gives white icons.
        setStatusBarMode(activity, false);
    }

    /**
     * The page is at its top, under a transparent title bar: white icons.
     */
    public static void applyTopStyle(Activity activity) {
        setStatusBarMode(activity, false);
    }

    // ---- 给 view 留出状态栏高度 ----

    public static void fitTitleBar(Context context, View view) {
        // Every method from here to the end only calls fitStatusBar, so each call adds the status
        // bar height once more.
        fitStatusBar(context, view);
    }

    public static void fitToolbar(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void adaptTitleBar(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void adaptTopView(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void adjustTitleBar(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void adjustForStatusBar(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void applyTitleBar(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void applyToolbarInset(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void applyStatusBarPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setTitleBar(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setupTitleBar(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setTitleBarPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setToolbarPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setTopPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setStatusBarPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setStatusBarPaddingView(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setPaddingTopForStatusBar(Context context, View view) {
        fitStatusBar(context, view);
    }
}
