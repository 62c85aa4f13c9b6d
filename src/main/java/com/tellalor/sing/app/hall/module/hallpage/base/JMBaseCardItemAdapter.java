/*
 * Base vlayout DelegateAdapter for one card's rows. Rows live in the public mDatas list, and each
 * mutation sends the matching RecyclerView notification. Rows are laid out by a
 * LinearLayoutHelper, and holders come from the subclass's getViewHolder. setHallModBean replaces
 * all rows with the bean's list. onBindViewHolder passes the whole list and the position to the
 * holder and, when a listener is set, reports that row on click.
 */
package com.tellalor.sing.app.hall.module.hallpage.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.util.ClickLimiter;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public abstract class JMBaseCardItemAdapter<VH extends JMBaseCardItemViewHolder, T> extends DelegateAdapter.Adapter<VH> {
    public static final int TYPE_ROOM = 1;//房间
    public static final int TYPE_PLAYER = 2;//个人

    /**
     * Keeps only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private VH mViewHolder;
    public List<T> mDatas = new ArrayList<>();
    public ClickLimiter mLimitClickUtils = new ClickLimiter();
    public JMHallModBean mHallModBean;
    public Context mContext;

    /**
     * item 点击
     */
    public OnItemClickListener onItemClickListener;

    public JMBaseCardItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t);
    }

    /**
     * The inserted range starts at the old size. Example: 3 rows plus one gives range (3, 1).
     */
    public void add(T data) {
        int oldPos = mDatas.size();
        mDatas.add(data);
        notifyItemRangeInserted(oldPos, mDatas.size() - oldPos);
    }

    /**
     * An empty list gives an inserted range of length zero. Example: 3 rows plus 2 notifies range
     * (3, 2).
     */
    public void addAll(List<T> list) {
        int oldPos = mDatas.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(oldPos, mDatas.size() - oldPos);
    }

    /**
     * pos must lie between 0 and the current size or List.addAll throws. Example: inserting 2 rows
     * at 1 into 3 notifies range (1, 2).
     */
    public void addAll(int pos, List<T> list) {
        mDatas.addAll(pos, list);
        notifyItemRangeInserted(pos, list.size());
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Sends a full notifyDataSetChanged rather than range events, so every visible row rebinds.
     */
    public void replaceAll(List<T> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public abstract JMBaseCardItemViewHolder getViewHolder();

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    //对应item的layout
    public int layouRes;

    /**
     * Stores layouRes for getItemView; the one-argument constructor leaves it at 0.
     */
    public JMBaseCardItemAdapter(Context mContext, int layouRes) {
        this.mContext = mContext;
        this.layouRes = layouRes;
    }

    public View getItemView() {
        // Inflates layouRes with no parent view.
        return LayoutInflater.from(mContext).inflate(layouRes, null);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindData(mDatas, position);
        if (onItemClickListener != null) {
            // The lambda captures the position given at this bind and reads mDatas only when the
            // click happens.
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(mDatas.get(position)));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mViewHolder != null) {
            mViewHolder = null;
        }
        // viewType is ignored, and the subclass's holder is cast to VH unchecked.
        mViewHolder = (VH) getViewHolder();
        return mViewHolder;
    }

    /**
     * 设置卡片样式和相应的展示数据
     *
     * @param mHallModBean
     */
    public void setHallModBean(JMHallModBean mHallModBean) {
        this.mHallModBean = mHallModBean;
        // Unchecked cast: an element of the bean's list that is not a T fails only when it is
        // later used as one.
        List<T> moudleList = (List<T>) mHallModBean.getList();
        replaceAll(moudleList);
    }
}
