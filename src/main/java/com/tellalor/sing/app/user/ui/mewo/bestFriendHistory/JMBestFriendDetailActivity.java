/*
 * Shows a two-page screen: the current best friends and past ones. The pages come from two
 * fragment classes created by reflection, and they have matching tab titles. The tab view and the
 * pager are kept in step in both directions: a tab selection moves the pager, and a page swipe
 * reselects the tab. onCreate runs initViewPager and then initTabs. Both rely on viewPager and
 * tabView having been found by findView and on titles having been created in setView.
 */
package com.tellalor.sing.app.user.ui.mewo.bestFriendHistory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.user.ui.mewo.intimate.JMHistoryFriendFragment;
import com.tellalor.sing.app.user.ui.mewo.intimate.JMIntimateFriendsFragment;
import com.tellalor.sing.app.user.ui.mewo.view.BestFriendTabView;
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import app.init.AppEnv;
import router.Router;
import app.web.config.WebUrlProvider;

public class JMBestFriendDetailActivity extends MVPBaseActivity<Object, BestFriendDetailPresenter> {
    public ViewPager viewPager;
    public JMSoftReferencePagerAdapter pagerAdapter;
    public List<String> titles;
    public BestFriendTabView tabView;
    /**
     * The array order defines page order: position 0 is the current-friends fragment and position
     * 1 the history fragment. The titles list must have an entry for each position.
     */
    public Class[] fragmentClasses = {JMIntimateFriendsFragment.class, JMHistoryFriendFragment.class};

    public final void initTabs() {
        // Tabs are added in titles order, so tab index equals page index.
        for (String title : titles) {
            tabView.addTab(title);
        }
        // Selecting tab 0 matches the pager's setCurrentItem(0) in initViewPager.
        tabView.selectTab(0);
    }

    public final void initViewPager() {
        // Clearing first keeps repeated calls from adding the two titles again.
        titles.clear();
        titles.add("我的挚友");
        titles.add("曾经");

        // The adapter is created only once and then reattached to the pager on later calls.
        if (pagerAdapter == null) {
            pagerAdapter = new JMSoftReferencePagerAdapter(getSupportFragmentManager()) {
                @Override
                public BaseFragment getItem(int position) {
                    try {
                        // Reflection needs a public no-argument constructor. If instantiation
                        // throws, the stack trace is printed and null is returned for that page.
                        return (BaseFragment) fragmentClasses[position].newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public int getCount() {
                    // The page count comes from fragmentClasses, while getPageTitle indexes
                    // titles. This works only while both hold two entries.
                    return fragmentClasses.length;
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            };
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void findView() {
        viewPager = findViewById(R.id.viewPager);
        tabView = findViewById(R.id.best_friend_tab_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparentStatusBar(this);
        initViewPager();
        initTabs();
    }

    @Override
    public void setListener() {
        // The menu button opens the web-view route with a localized title and a URL from
        // WebUrlProvider, starting from the current top activity.
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/common/webview/XWebViewActivity")
                        .withString("title", AppEnv.getString(R.string.me_description_friend))
                        .withString("url", WebUrlProvider.getBosomFriendUrl())
                        .navigation(ActivityUtils.getTopActivity());
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tab taps drive the pager; the page listener below drives the tab view back.
        tabView.setOnSelectTabListener(new BestFriendTabView.OnSelectTabListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // keep the tab strip in sync with the swiped page
                tabView.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @NonNull
    @Override
    public BestFriendDetailPresenter createPresenter() {
        return new BestFriendDetailPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.content_best_friend_detail;
    }

    @Override
    public void setView() {
        // titles must be non-null before initViewPager runs, because that method clears it and
        // fills it.
        titles = new ArrayList<>();
    }
}
