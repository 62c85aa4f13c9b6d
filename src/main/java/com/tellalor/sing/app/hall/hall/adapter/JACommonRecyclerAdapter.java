/*
 * Generic RecyclerView adapter driven by two public fields that its user must assign before the
 * list is shown. items supplies the count, view types and ids, and creators maps each view type to
 * the factory that builds its holder. onBindViewHolder passes the whole list and the position to
 * the holder.
 */
package com.tellalor.sing.app.hall.hall.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.serviceapi.hall.bean.JMCommonRecyclerBaseBean;

import java.util.List;

public class JACommonRecyclerAdapter<VH extends JACommonRecyclerViewHolder, T extends JMCommonRecyclerBaseBean> extends RecyclerView.Adapter<VH> {

    public SparseArray<JACommonRecyclerViewHolder.ViewHolderCreator> creators; // 提供 VH引用
    public List<T> items;

    @Override
    public long getItemId(int position) {
        JMCommonRecyclerBaseBean bean = items.get(position);
        if(bean.getUniqueId() == null) return bean.hashCode();
        // uniqueId "123" with viewType 2 gives 48690 * 31 + 2 = 1509392; the int arithmetic may
        // wrap before it is widened to long.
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
        return (VH) creators.get(viewType).create(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



}
