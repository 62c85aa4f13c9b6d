/*
 * Inflates a layout once and hands out its child views by id. Each lookup is cached in a
 * SparseArray, so repeated access skips findViewById. The setter methods resolve a view the same
 * way, apply one property and return this for chaining.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public class ViewHelper {
    public final Context context;
    public final SparseArray<View> views;
    public View rootView;

    public ViewHelper(Context context, int layoutId) {
        this.context = context;
        this.views = new SparseArray<View>();
        // Inflated with no parent, so layout parameters on the root element are not applied.
        rootView = View.inflate(context, layoutId, null);
    }

    public ViewHelper(Context context, ViewGroup rootView, int layoutId) {
        this.context = context;
        this.views = new SparseArray<View>();
        // Inflated against the parent so the root's layout parameters are resolved, but
        // attachToRoot is false, so the view is not added to the parent.
        this.rootView = LayoutInflater.from(context).inflate(layoutId, rootView, false);
    }


    public View getRootView() {
        return rootView;
    }

    public <T extends View> T getView(@IdRes int viewId) {
        return findView(viewId);
    }

    public <T extends View> T findView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            // A missing id stores null, which the next call treats as a miss and searches again.
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return (T) view;
    }

    /**
     * View.setBackground exists only from API 16.
     */
    @TargetApi(16)
    public ViewHelper setBackground(@IdRes int viewId, @NonNull Drawable drawable) {
        View view = findView(viewId);
        view.setBackground(drawable);
        return this;
    }

    public ViewHelper setBackgroundRes(@IdRes int viewId, @DrawableRes int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHelper setOnClickListener(@IdRes int viewId, @NonNull View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHelper setText(@IdRes int viewId, CharSequence text) {
        // The view must be a TextView, or the assignment throws ClassCastException.
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHelper setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView textView = findView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public ViewHelper setVisibility(@IdRes int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
        return this;
    }
}
