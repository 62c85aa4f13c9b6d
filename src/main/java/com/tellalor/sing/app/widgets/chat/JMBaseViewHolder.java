/*
 * Base holder for message rows: the adapter sets the position and listener, then calls bind, which
 * stores the item. Subclasses override bind to fill their views and call the on* methods to
 * forward click, delete, update or child-click events for the stored item. Each event does nothing
 * while no listener is set. ViewHolderFactory builds holders for one view type and is torn down
 * through destory.
 */
package com.tellalor.sing.app.widgets.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.service.im.bean.JXMessage;

import listener.OnRecordItemListener;

/**
 * RecycleView ViewHolder基类
 */
public abstract class JMBaseViewHolder<T extends JXMessage> extends RecyclerView.ViewHolder {

    private T mItem;

    public OnRecordItemListener listener;

    /**
     * Holds the value given at the most recent bind, not a live adapter position.
     */
    public int position;

    public void onClicked() {
        if (listener != null) {
            listener.onItemClick(mItem);
        }
    }

    public void onDelete() {
        if (listener != null) {
            listener.onItemDelete(mItem, position);
        }
    }

    public void onUpdate() {
        if (listener != null) {
            listener.onItemUpdate(mItem, position);
        }
    }

    /**
     * Reports a click on a child view, where index tells which child and goes to the listener in
     * place of a position.
     */
    public void onClicked(int index) {
        if (listener != null) {
            listener.onItemChildClick(mItem, index);
        }
    }

    public JMBaseViewHolder(View view) {
        super(view);
    }

    /**
     * Subclasses must call super so mItem is set; otherwise the event methods report a stale or
     * null item.
     */
    @CallSuper
    public void bind(T item) {
        mItem = item;
    }

    public T getItem() {
        return mItem;
    }

    public void onListener(OnRecordItemListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The adapter keeps one factory per view type, calls create whenever it needs a new holder,
     * and calls destory from releaseFactories.
     */
    public interface ViewHolderFactory<F extends RecyclerView.ViewHolder> {

        @NonNull
        F create(@NonNull ViewGroup parent);

        void destory();
    }
}
