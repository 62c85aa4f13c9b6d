/*
 * Tracks the app's activities through weak references, so the list never keeps one alive. A
 * separately set current activity and a started counter sit alongside it. The list is kept in push
 * order with no duplicate entries. Finishing and lookups skip references whose activity is gone or
 * finishing.
 */
package com.dalvenix.core.app;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {
    public abstract static class Matcher {
        public abstract boolean isMatch(Activity activity);
    }

    /**
     * Oldest first; cleared references stay until removeActivity runs or finishAll empties the
     * list.
     */
    public List<WeakReference<Activity>> activities = new ArrayList<>();
    public int startedCount = 0;
    public WeakReference<Activity> currentActivity;

    public ActivityStack() {
    }

    public void pushActivity(Activity activity) {
        if (null == activity) {
            return;
        }

        // Pushing an activity that is already present removes the old entry, so it moves to the
        // end instead of appearing twice.
        for (WeakReference<Activity> current : activities) {
            Activity existed = current.get();
            if (null != existed && existed == activity) {
                activities.remove(current); // 去除重复
                break;
            }
        }
        activities.add(new WeakReference<>(activity)); // 添加当前
    }

    public void finishAll() {
        // Only live, not-yet-finishing activities get finish(); the list is then emptied
        // regardless.
        for (WeakReference<Activity> weak : activities) {
            if (isActive(weak)) {
                weak.get().finish();
            }
        }
        activities.clear();
    }

    /**
     * 获取某个界面的Activity
     *
     * @param clazz Activity的Class
     * @return 对应的Context，没有则返回null
     */
    public Context findActivity(Class clazz) {
        // Matches the exact class, not subclasses, and returns the oldest such live activity.
        for (WeakReference<Activity> weak : activities) {
            if (isActive(weak) && weak.get().getClass().equals(clazz)) {
                return weak.get();
            }
        }
        return null;
    }

    /**
     * 是否包含某个界面的Activity
     *
     * @param clazz Activity的Class
     * @return 同上
     */
    public boolean hasActivity(Class clazz) {
        for (WeakReference<Activity> weak : activities) {
            if (isActive(weak) && weak.get().getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears only when the given activity is the current one, even if it is finishing.
     */
    public void removeCurrentActivity(Activity activity) {
        if (null != currentActivity && currentActivity.get() == activity) {
            currentActivity.clear();
            currentActivity = null;
        }
    }

    public void decrementStartedCount() {
        // Never drops below zero, so an extra decrement leaves it at 0.
        if (startedCount > 0)
            startedCount--;
    }

    public void removeActivity(Activity activity) {
        if (null == activity) {
            return;
        }

        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> weak = iterator.next();
            final Activity current = weak.get();
            // Also prunes every reference whose activity was already collected.
            if (null == current || current == activity) {
                iterator.remove();
            }
        }
    }

    @Nullable
    public Activity getCurrentActivity() {
        if (null == currentActivity) {
            return null;
        }
        return currentActivity.get();
    }

    public final boolean isActive(WeakReference<Activity> weak) {
        return weak != null && weak.get() != null && !weak.get().isFinishing();
    }

    public void setCurrentActivity(Activity activity) {
        // Independent of the list: setting it does not push the activity.
        currentActivity = new WeakReference<>(activity);
    }

    public void incrementStartedCount() {
        startedCount++;
    }
}
