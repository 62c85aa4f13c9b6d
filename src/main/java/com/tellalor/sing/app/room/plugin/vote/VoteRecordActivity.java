/*
 * Screen with two tabbed pages of vote records, room records first and own records second.
 * initViewPager gives the pager an adapter that creates each page from fragmentClasses. initTab
 * then links the TabLayout to that pager, so tab titles come from titles. setView must call them
 * in that order, because the tabs are built from the adapter already on the pager.
 */
package com.tellalor.sing.app.room.plugin.vote;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mvp.BasePresenter;
import app.util.UiHelper;

import com.google.android.material.tabs.TabLayout;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

public class VoteRecordActivity extends MVPBaseActivity {


    @BindView(R.id.TabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.txtTitle)
    public TextView mTittleView;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    /**
     * Titles in the same order as fragmentClasses; getPageTitle indexes this list by page
     * position, so both must have the same length.
     */
    public List<String> titles = new ArrayList<>();
    public JMSoftReferencePagerAdapter pagerAdapter;
    /**
     * Pages are created by reflection, so each class needs a public no-argument constructor.
     */
    public Class[] fragmentClasses = new Class[]{VoteRecordRoomFragment.class, VoteRecordOwnFragment.class};

    @Override
    public void findView() {
        // Binds the @BindView fields, which are null until this runs.
        ButterKnife.bind(this);
        StatusBarHelper.setTransparentStatusBar(this);
    }

    @Override
    public void setListener() {

    }

    public final void initTab() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Padding is applied after the tabs have been laid out, by posting to the view's message
        // queue.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                UiHelper.setTabStripPadding(mTabLayout, 42, 42);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void setView() {
        UiHelper.getInstance().addActivity(this);
        mTittleView.setText(getString(R.string.vote_record));
        initViewPager();
        initTab();
    }

    public final void initViewPager() {
        titles.clear();
        titles.add(getString(R.string.vote_room_record));
        titles.add(getString(R.string.vote_own_record));
        // The adapter is built only once; later calls reuse it and reset the pager to the first
        // page.
        if (pagerAdapter == null) {
            pagerAdapter = new JMSoftReferencePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return fragmentClasses.length;
                }

                @Override
                public BaseFragment getItem(int position) {
                    try {
                        // If creating a page fails, the error is printed and null is returned for
                        // that page.
                        return (BaseFragment) fragmentClasses[position].newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }

            };
        }
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vote_record;
    }

    @OnClick({R.id.lltBack})
    public void onBack(){
        onBackPressed();
    }
}
