/*
 * Base RecyclerView holder whose constructor calls the subclass's initView, which runs before the
 * subclass's own field initializers. bindData is an empty hook that receives the whole row list
 * and the position.
 */
package com.tellalor.sing.app.hall.module.hallpage.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class JMBaseCardItemViewHolder<T> extends RecyclerView.ViewHolder {

    public JMBaseCardItemViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /**
     * 设置数据
     *
     * @param datas    数据集合
     * @param position 当前位置
     */
    public void bindData(List<T> datas, int position) {

    }

    public abstract void initView(View itemView);

}
