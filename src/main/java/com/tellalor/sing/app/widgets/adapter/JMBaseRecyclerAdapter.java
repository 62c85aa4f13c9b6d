/*
 * Keeps items in a public, mutable list that getItemCount and getItem read directly, and pairs
 * each change method with the matching notify call. Tap and long-press listeners are attached once
 * per holder in onCreateViewHolder. They look up the holder's adapter position when the event
 * happens, so they still point at the right item after items move. The listener fields are read at
 * event time, so listeners may be set before or after holders exist.
 */
package com.tellalor.sing.app.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the items, builds holders through customViewHolder and reports
 * a tap on an item view to the OnItemClickListener, a long press to the OnItemLongClickListener.
 *
 * @param <T>  the item type
 * @param <VH> the view holder type
 */
public abstract class JMBaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position, View view);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, T item, int position);
    }

    /**
     * These fields are public, so code that edits mDataList directly must call a notify method
     * itself, or the list and the RecyclerView fall out of step.
     */
    public Context mContext;
    public List<T> mDataList = new ArrayList<>();
    public OnItemClickListener<T> mItemClickListener;
    public OnItemLongClickListener<T> mItemLongClickListener;

    public JMBaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public abstract VH customViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final VH holder = customViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bound once. NO_POSITION, for
                // example for a holder whose item was just removed, is skipped.
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(getItem(position), position, v);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returning false marks the long press as unhandled, so releasing the finger may
                // still deliver a normal click.
                if (mItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                    return false;
                }
                mItemLongClickListener.onItemLongClick(v, getItem(position), position);
                return true;
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /** The item at position, or null outside the list. */
    public T getItem(int position) {
        // The bounds check makes positions outside the list, such as -1 or size, return null
        // instead of throwing.
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** Shows these items instead of the current ones; null shows none. */
    public void setItems(List<T> items) {
        mDataList.clear();
        if (items != null) {
            mDataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Example: with 3 items and 2 new ones, start is 3 and positions 3 to 4 are reported as
        // inserted.
        int start = mDataList.size();
        mDataList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clearItems() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // indexOf uses equals, so only the first equal item is removed. An item not in the list
        // changes nothing.
        int position = mDataList.indexOf(item);
        if (position >= 0) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.mItemLongClickListener = listener;
    }
}
