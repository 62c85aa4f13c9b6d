/*
 * Pager adapter that gives a ViewPager one BaseFragment per page and keeps a page's fragment
 * instance after it scrolls away. A destroyed page is removed from the FragmentManager but held in
 * a soft-reference cache keyed by position. instantiateItem re-adds that instance if it survived,
 * and otherwise asks the subclass's getItem for a new one. All adds and removes of one update pass
 * share a single transaction that finishUpdate commits synchronously.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.adapter;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.dalvenix.core.ui.baseview.BaseFragment;

import java.lang.ref.SoftReference;

import app.log.Logger;

public abstract class JMBaseFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;
    private BaseFragment mCurrentPrimaryItem = null;

    private static final String TAG = "BaseFragmentPagerAdapter";

    /**
     * Filled by destroyItem; soft references let the garbage collector drop entries under memory
     * pressure, so getItem must always be able to build a fresh fragment.
     */
    private SparseArray<SoftReference<Fragment>> mStab = new SparseArray<>();
    private static final boolean DEBUG = true;

    public JMBaseFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }


    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract BaseFragment getItem(int position);

    @Nullable
    private Fragment getFragmentFromStab(int position) {
        SoftReference<Fragment> reference = mStab.get(position);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        BaseFragment fragment = (BaseFragment) getFragmentFromStab(position);
        if (fragment != null) {
            if (DEBUG)
                Logger.verbose(TAG, "Attaching item #" + itemId + ": f=" + fragment + " #added:" + fragment.isAdded());
            // Adding a fragment that is already added throws, so the cached instance is added only
            // when isAdded reports false.
            if (!fragment.isAdded()) {
                mCurTransaction.add(container.getId(),
                        fragment,
                        makeFragmentName(container.getId(), itemId));
            }
        } else {
            fragment = getItem(position);
            if (DEBUG)
                Logger.verbose(TAG, "Adding item #" + itemId + ": f=" + fragment);
            mCurTransaction.add(container.getId(),
                    fragment,
                    makeFragmentName(container.getId(), itemId));
        }
        // Every page except the current primary one starts hidden from the menu and marked not
        // visible; setPrimaryItem later turns the chosen page on.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        if (DEBUG)
            Logger.verbose(TAG, "Detaching item #" + getItemId(position)
                    + ": f=" + object + " v=" + ((BaseFragment) object).getView());
        // Cached before removal so the same object can be re-added when the page returns at this
        // position, even though remove tears it down in the FragmentManager.
        setFragmentToStab(position, (Fragment) object);
        mCurTransaction.remove((BaseFragment) object);

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        BaseFragment fragment = (BaseFragment) object;
        // Acts only when the primary page changes: the old page is switched off before the new one
        // is switched on, and a null object just clears the primary.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Committing immediately, even after state is saved, makes removals finish before the
            // next instantiateItem checks isAdded.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((BaseFragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * For container id 100 and item id 2 this yields android:switcher:100:2; getFragment rebuilds
     * the same tag to look a page up.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    private void setFragmentToStab(int position, Fragment fragment) {
        mStab.put(position, new SoftReference<>(fragment));
    }

    @Nullable
    public BaseFragment getFragment(ViewGroup container, int pos) {
        String name = makeFragmentName(container.getId(), getItemId(pos));
        return (BaseFragment) mFragmentManager.findFragmentByTag(name);
    }
}
