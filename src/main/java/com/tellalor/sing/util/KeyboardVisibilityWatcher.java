/*
 * Reports soft-keyboard visibility changes to a listener by comparing, on each global layout, the
 * root view's height with the height of the visible window frame. A static map keeps at most one
 * watcher per listener. attach replaces any earlier watcher for the same listener, and detach
 * unregisters that watcher's layout callback and drops it. The map holds each watcher, and through
 * it the activity's view, until detach is called.
 */
package com.tellalor.sing.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public class KeyboardVisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardVisibilityListener{
        void onKeyboardVisibilityChanged(boolean visible);
    }
    public static HashMap<KeyboardVisibilityListener, KeyboardVisibilityWatcher> watchers = new HashMap<>();
    public KeyboardVisibilityListener listener;
    public View contentView;
    public float density;
    public Boolean lastVisible = null;
    public KeyboardVisibilityWatcher(Activity activity, KeyboardVisibilityListener listener){
        this.listener = listener;
        // The first child of the content frame is watched. If the activity has no content set yet,
        // this is null and the watcher never reports.
        contentView = ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        if(contentView != null){
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        density = activity.getResources().getDisplayMetrics().density;
    }

    public static void attach(Activity activity, KeyboardVisibilityListener listener){
        detach(listener);
        watchers.put(listener, new KeyboardVisibilityWatcher(activity, listener));
    }
    public static void detach(KeyboardVisibilityListener listener){
        if(watchers.containsKey(listener)){
            watchers.get(listener).detach();
            watchers.remove(listener);
        }
    }

    public final void detach(){
        // Nulling the listener stops reports even when a layout pass is already queued.
        listener = null;
        if(contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        if(contentView == null) return;
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The hidden height in dp must exceed 200. A 2400 px root with a 1500 px visible frame at
        // density 3 gives 900 / 3 = 300, so the keyboard counts as visible.
        boolean visible = (contentView.getRootView().getHeight() - (r.bottom - r.top)) / density > 200;
        if(listener != null) {
            // lastVisible starts null so the first layout always reports, and after that only
            // changes do.
            if (lastVisible == null || visible != lastVisible) {
                lastVisible = visible;
                listener.onKeyboardVisibilityChanged(visible);
            }
        }
    }
}
