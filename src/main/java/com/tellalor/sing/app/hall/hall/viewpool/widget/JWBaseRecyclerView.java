/*
 * RecyclerView that ties itself to the lifecycle of its context. Each constructor registers it as
 * an observer, and on ON_DESTROY it sets its adapter to null, so the adapter is detached when that
 * lifecycle ends.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

public class JWBaseRecyclerView extends RecyclerView implements LifecycleObserver {

    public JWBaseRecyclerView(@NonNull Context context) {
        super(context);
        registerLifecycle(context);
    }

    public JWBaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerLifecycle(context);
    }

    public JWBaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerLifecycle(context);
    }

    public final void registerLifecycle(Context context) {
        // Only a context that is itself a LifecycleOwner is registered. Any other context,
        // including a wrapper around one, leaves the view without this hook.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            Lifecycle lifecycle = owner.getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(){
        setAdapter(null);
    }
}
