/*
 * Base RecyclerView holder that keeps the bound item and its adapter in public fields; onAttach
 * and onDetach are empty hooks for subclasses to override.
 */
package com.tellalor.sing.app.hall.module.hallpage.hallapi.api;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class JMBaseViewHolder<T> extends RecyclerView.ViewHolder {
    public T data;
    public RecyclerView.Adapter adapter;

    public interface ViewHolderType<F extends RecyclerView.ViewHolder> {
    }

    public ViewHolderType viewHolderType;

    public void bind(T data, RecyclerView.Adapter adapter) {
        this.data = data;
        this.adapter = adapter;
    }

    public JMBaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    /**
     * Subclasses that override this must call super so data keeps the new item; unlike bind, it
     * leaves adapter unchanged.
     */
    @CallSuper
    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
