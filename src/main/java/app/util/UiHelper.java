/*
 * Collects small UI helpers: text shortening, a global double-click guard, a lazily created
 * singleton that holds weak references to activities, and reflective access to a TabLayout's
 * internal tab strip to reset each tab's padding and margins. The click guard keeps its state in a
 * static field shared by all callers.
 */
package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UiHelper {
    public static long lastClickTime;
    public List<WeakReference<Activity>> activities = new ArrayList<>();

    public static UiHelper instance;

    /**
     * Text longer than 9 characters keeps its first 9 and gains "...", so abcdefghij becomes
     * abcdefghi.... Null or empty text returns an empty string.
     */
    public static String ellipsize(String text) {
        StringBuilder sbStartAndEllipsize = new StringBuilder();
        if (TextUtils.isEmpty(text)) {
            return "";
        } else if (text.length() > 9) {
            sbStartAndEllipsize.append(text.substring(0, 9)).append("...");
            return sbStartAndEllipsize.toString();
        } else {
            return text;
        }
    }


    public static UiHelper getInstance() {
        if (instance == null) {
            synchronized (UiHelper.class) {
                if (instance == null) {
                    instance = new UiHelper();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Weak references let listed activities be garbage-collected once nothing else holds them.
        activities.add(new WeakReference<>(activity));
    }

    public static boolean isFastClick(int internval) {
        long time = System.currentTimeMillis();
        // Only an accepted click updates lastClickTime. With an interval of 500, clicks at 0, 300
        // and 600 ms return false, true and false.
        if (time - lastClickTime < internval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    private static Field findTabStripField(Class<?> cls) throws NoSuchFieldException {
        // Tries both names on each class, from the given class up through its superclasses, and
        // returns the first field found.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (String name : new String[]{"mTabStrip", "slidingTabIndicator"}) {
                try {
                    return c.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        throw new NoSuchFieldException("mTabStrip");
    }

    /**
     * 设置tab的title间隔
     */
    public static void setTabStripPadding(TabLayout tabLayout, int leftDip, int rightDip) {

        //反射得到mTabStrip
        Field tabStrip = null;
        try {
            Class<? extends TabLayout> tabLayoutClass = tabLayout.getClass();
            // Looks the field up on the runtime class and its superclasses, under either of its
            // known names. If it is not found, the lookup fails and the method changes nothing.
            tabStrip = findTabStripField(tabLayoutClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip != null) {
            tabStrip.setAccessible(true);
        }

        LinearLayout tabStripLayout = null;
        try {
            if (tabStrip != null) {
                tabStripLayout = (LinearLayout) tabStrip.get(tabLayout);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //间隔单位为dip
        int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        if (tabStripLayout != null) {
            for (int i = 0; i < tabStripLayout.getChildCount(); i++) {
                View tabView = tabStripLayout.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);//去掉tab的内边距
                // Width 0 with weight 1 makes every tab take an equal share of the strip.
                // Replacing the params discards any margins set earlier.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = leftMargin;
                params.rightMargin = rightMargin;

                tabView.setLayoutParams(params);
                tabView.invalidate();//刷新内部的视图
            }

        }
    }
}
