/*
 * An invisible view that forwards its own window attach and detach to registered listeners. Every
 * constructor sets it to GONE, and draw and dispatchDraw are empty, so it never renders. Placed in
 * a layout, it reports when that layout enters or leaves a window.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JMLifeMonitorView extends View {

    public interface LifecycleListener {

        void onAttach();

        void onDetach();
    }

    /**
     * CopyOnWriteArrayList lets the loops below iterate over a snapshot, so a listener may add
     * listeners during a callback without a ConcurrentModificationException.
     */
    public List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public JMLifeMonitorView(Context context) {
        super(context);
        hideView();
    }

    public JMLifeMonitorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hideView();
    }

    public JMLifeMonitorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideView();
    }

    public final void hideView() {
        setVisibility(View.GONE);
    }

    /**
     * Duplicates are not filtered: a listener added twice is called twice per event. Returns this
     * view so it can be added to a layout in one step.
     */
    public View addListener(LifecycleListener lifecycleListener) {
        listeners.add(lifecycleListener);
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first so the view is fully attached before any listener reacts.
        for (LifecycleListener listener : listeners) {
            listener.onAttach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Called after super, once the view has left the window.
        for (LifecycleListener listener : listeners) {
            listener.onDetach();
        }
    }

    /**
     * Do nothing.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
    }

    /**
     * Do nothing.
     */
    @Override
    public void draw(Canvas canvas) {
    }
}
