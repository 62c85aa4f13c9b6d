/*
 * Same adapter shape as JACommonRecyclerAdapter but typed to JMHallRecyclerBaseBean and
 * JAHallRecyclerViewHolder. items drives the count, view types and ids, and creators supplies a
 * holder factory per view type; both public fields must be set before use.
 */
package com.tellalor.sing.app.hall.hall.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.hall.bean.JMHallRecyclerBaseBean;

import java.util.List;

public class JAHallRecyclerAdapter<VH extends JAHallRecyclerViewHolder, T extends JMHallRecyclerBaseBean> extends RecyclerView.Adapter<VH> {

    public SparseArray<JAHallRecyclerViewHolder.ViewHolderCreator> creators; // 提供 VH引用
    public List<T> items;

    @Override
    public long getItemId(int position) {
        JMHallRecyclerBaseBean bean = items.get(position);
        if(bean.getUniqueId() == null) return bean.hashCode();
        return bean.getUniqueId().hashCode() * 31 + bean.getViewType();
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindData(items, position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // SparseArray.get yields null for an unregistered type, so every viewType in items needs a
        // creator or this throws.
        return (VH) creators.get(viewType).create(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



}
