package com.tellalor.sing.app.widgets.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalvenix.core.ui.baseview.BaseFragment;

/**
 * ViewPager 的 Fragment 适配器: pages out of reach are destroyed and only their saved state is
 * kept, so many pages don't hold memory. Only the current page is resumed.
 */
public abstract class JMSoftReferencePagerAdapter extends FragmentStatePagerAdapter {

    public JMSoftReferencePagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Implementations return a non-null fragment for every page.
     */
    @NonNull
    @Override
    public abstract BaseFragment getItem(int position);
}
