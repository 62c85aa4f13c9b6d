/*
 * A RecyclerView that registers itself as a lifecycle observer when its context is a
 * LifecycleOwner, such as an activity. On ON_DESTROY it detaches its adapter.
 */
package com.tellalor.sing.app.hall.module.hallpage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

public class JMBaseRecyclerView extends RecyclerView implements LifecycleObserver {

    public JMBaseRecyclerView(@NonNull Context context) {
        super(context);
        observeLifecycle(context);
    }

    /**
     * A context that is not itself a LifecycleOwner, for example a wrapper around an activity, is
     * not observed, and the adapter is then never cleared here.
     */
    public final void observeLifecycle(Context context) {
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public JMBaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        observeLifecycle(context);
    }

    public JMBaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        observeLifecycle(context);
    }

    /**
     * setAdapter(null) detaches the adapter and its views from this list when the owner is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        setAdapter(null);
    }
}
