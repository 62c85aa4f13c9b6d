/*
 * Provides a RecyclerView adapter base for full-page items. onCreateViewHolder records the
 * parent's context, asks the subclass's createViewHolder for a holder and gives it full width.
 * onBindViewHolder looks up the item at the position and hands it to bindItem. The context field
 * is set only once a holder has been created, so inflateItem and subclass binds depend on creation
 * having run first.
 */
package com.tellalor.sing.app.hall.hall.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbsPlayerRecyclerViewAdapter<T, K extends AbsViewHolder>
        extends RecyclerView.Adapter<K> {

    /**
     * Can be null; getItemCount then reports zero, so no bind reaches items.get.
     */
    public List<T> items;

    public Context context;

    public AbsPlayerRecyclerViewAdapter(List<T> items) {
        this.items = items;
    }

    public final void setFullWidthLayout(K holder) {
        if (holder == null) {
            return;
        }

        View itemView = holder.itemView;
        if (itemView == null) {
            return;
        }

        // Width fills the parent and height wraps; subclasses replace the height in bindItem.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        K holder = createViewHolder(parent);
        setFullWidthLayout(holder);
        return holder;
    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so with the position as the type a holder is
        // reused only for the same position and each position gets its own holder.
        return position;
    }

    public View inflateItem(@LayoutRes int layout, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    public abstract K createViewHolder(ViewGroup parent);

    public abstract void bindItem(K holder, T item, int position);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
