package com.tellalor.sing.app.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter 基类: 持有数据列表, 子类在 customViewHolder 中创建 ViewHolder.
 * 设置了 OnItemClickListener 时, 点击整项回调该项数据与位置.
 */
public abstract class JMBaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position, View view);
    }

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    protected OnItemClickListener<T> mItemClickListener;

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
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(getItem(position), position, v);
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Null when the position is outside the list.
     */
    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public List<T> getItems() {
        return mDataList;
    }

    /**
     * Replaces the list and refreshes every row.
     */
    public void setItems(List<T> items) {
        mDataList = new ArrayList<>();
        if (items != null) {
            mDataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mDataList.size();
        mDataList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clearItems() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /** Removes the first item equal to item; nothing happens when it is not in the list. */
    public void removeItem(T item) {
        int position = mDataList.indexOf(item);
        if (position >= 0) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }
}
