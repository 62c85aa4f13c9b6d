/*
 * Base holder for JACommonRecyclerAdapter. Subclasses implement bindData, which receives the whole
 * item list plus a position so it can look at neighbouring items, and a ViewHolderCreator builds
 * one holder per view type.
 */
package com.tellalor.sing.app.hall.hall.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.serviceapi.hall.bean.JMCommonRecyclerBaseBean;

import java.util.List;

public abstract class JACommonRecyclerViewHolder<T extends JMCommonRecyclerBaseBean> extends RecyclerView.ViewHolder {

    public interface ViewHolderCreator<VH extends JACommonRecyclerViewHolder> {
        VH create(ViewGroup parent);
    }

    protected JACommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(List<T> list, int pisition);

}
