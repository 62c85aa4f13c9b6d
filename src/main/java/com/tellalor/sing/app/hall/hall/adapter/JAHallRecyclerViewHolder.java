/*
 * Base holder for JAHallRecyclerAdapter. Subclasses implement bindData, which gets the full item
 * list and a position so it can read neighbouring items, and ViewHolderCreator builds a holder for
 * each view type.
 */
package com.tellalor.sing.app.hall.hall.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.hall.bean.JMHallRecyclerBaseBean;

import java.util.List;

public abstract class JAHallRecyclerViewHolder<T extends JMHallRecyclerBaseBean> extends RecyclerView.ViewHolder {

    public interface ViewHolderCreator<VH extends JAHallRecyclerViewHolder> {
        VH create(ViewGroup parent);
    }

    protected JAHallRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(List<T> list, int pisition);

}
