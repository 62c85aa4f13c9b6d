/*
 * Pager adapter that builds one page per title by instantiating the fragment class at the same
 * index. It keeps weak references to the fragments it hands out, so callers can reach a live page
 * by position. instantiateItem records each fragment in the SparseArray and destroyItem removes
 * it. getFragment reads it back and returns null for a page that was never created, was destroyed
 * or was collected.
 */
package com.tellalor.sing.app.hall.rank;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvenix.core.ui.baseview.BaseFragment;
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class JKRankFragmentPageAdapter extends JMSoftReferencePagerAdapter {

    private List<String> mTitles;
    private Class mFragmentClass[];
    private SparseArray<WeakReference<Fragment>> mFragmentArray = new SparseArray<>();

    public JKRankFragmentPageAdapter(FragmentManager fm, List<String> titles, Class[] c) {
        super(fm);

        mTitles = titles;
        mFragmentClass = c;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragmentArray.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getFragment (int position) {
        WeakReference<Fragment> reference = mFragmentArray.get(position);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages. Titles must not outnumber classes, or getItem
        // indexes past the array.
        return mTitles != null ? mTitles.size() : 0;
    }

    @Override
    public BaseFragment getItem(int position) {

        try {
            // Needs an accessible no-argument constructor. On instantiation or access failure the
            // trace is printed and the page fragment is null.
            return (BaseFragment) mFragmentClass[position].newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        mFragmentArray.put(position, new WeakReference<>(fragment));

        return fragment;
    }
}
