package com.tellalor.sing.app.widgets.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 View 适配器: one page per item of the list; subclasses build each page's view in
 * getLayoutResId. A page's view is built again each time the pager brings it back.
 */
public abstract class JMViewPagerAdapter<T> extends PagerAdapter {

    private final List<T> mDataList = new ArrayList<>();

    public JMViewPagerAdapter(List<T> data) {
        if (data != null) {
            mDataList.addAll(data);
        }
    }

    /** The view of the page for data at position; container is the pager, not yet its parent. */
    public abstract View getLayoutResId(T data, int position, ViewGroup container);

    public List<T> getDataList() {
        return mDataList;
    }

    /** Shows these pages instead of the current ones; null shows none. */
    public void setDataList(List<T> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getLayoutResId(mDataList.get(position), position, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** Pages are rebuilt on notifyDataSetChanged, so the pager never keeps a stale one. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
