/*
 * Hosts the room ranking screen as a swipeable pager with three tabs and a matching top indicator.
 * setView fills the tab titles, builds the pager adapter from those titles and the fragment
 * classes, then builds the indicator navigator from the same titles, so both must be set up in
 * that order. Page swipes are forwarded to the indicator, and tapping a tab title moves the pager
 * to that index. A rule icon opens a web page with the ranking rules through the router.
 * visibleFlag tracks whether the fragment is both resumed and visible to the user.
 */
package com.tellalor.sing.app.room.rank;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.tellalor.sing.app.hall.hall.yule.widget.JYHallPagerTitleView;
import com.tellalor.sing.app.hall.rank.JKRankFragmentPageAdapter;
import com.tellalor.sing.app.room.common.RoomBaseFragment;
import com.tellalor.sing.app.room.user.JMRoomUserFragment;
import com.tellalor.sing.app.widgets.JMSViewPager;
import com.tellalor.sing.widget.indicateView.JMMagicIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import app.init.AppEnv;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

import com.tellalor.sing.widget.indicateView.IPagerNavigator;

import org.jetbrains.annotations.Nullable;

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView;

import router.Router;

import com.tellalor.sing.util.DensityUtils;

import app.web.config.WebUrlProvider;

/**
 * Describe: 房间排行榜
 */
public class JKRoomRankFragment extends RoomBaseFragment {

    /**
     * Paired with titles by index: position 0 is online ranking, 1 is charm ranking, 2 is the
     * third title; changing the order of one requires changing the other.
     */
    public Class[] fragmentClasses = new Class[]{JMRoomUserFragment.class, JKRoomCharmFragment.class, JKRoomPrestigeFragment.class};

    public List<String> titles = new ArrayList<>();
    /**
     * Set true in onResume and false when setUserVisibleHint reports the fragment hidden or not
     * resumed.
     */
    public boolean visibleFlag = false;
    public JKRankFragmentPageAdapter pageAdapter;

    public JMSViewPager viewPager;
    public View rankRuleView;
    public JMMagicIndicator magicIndicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance across configuration changes, so fields such as titles
        // survive; setView clears them before refilling.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_rank_fragment_view;
    }

    @Override
    public void initBefore() {


    }

    @Override
    public void findView() {
        viewPager = (JMSViewPager) findViewById(R.id.viewPager);
        magicIndicator = (JMMagicIndicator) findViewById(R.id.layoutTab);
        // The three views are looked up in the layout from getContentViewId and must exist there
        // before setView and setListener run.
        rankRuleView = findViewById(R.id.iv_rank_rule);
    }

    @Override
    public void setView() {
        viewPager.setCanScroll(true);

        titles.clear();
        // Dropping the old adapter forces setupViewPager to build a fresh one from the refilled
        // titles each time the view is set up.
        pageAdapter = null;
        titles.add(AppEnv.getString(R.string.online_ranking));
        titles.add(AppEnv.getString(R.string.charm_ranking));
        titles.add(AppEnv.getString(R.string.wealth_ranking));
        setupViewPager();

        initTabLayout();
    }

    @Override
    public void setListener() {
        rankRuleView.setOnClickListener(v -> openRankRule(v));
        // Only selection is forwarded to the indicator; scroll offsets are ignored, so the
        // indicator jumps rather than following the drag.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }


    public final void setupViewPager() {
        if (pageAdapter == null) {
            // The adapter receives the shared titles list and fragment classes, so both must
            // already be filled before this call.
            pageAdapter = new JKRankFragmentPageAdapter(getChildFragmentManager(), titles, fragmentClasses);
        }
        viewPager.setAdapter(pageAdapter);
        // A limit equal to the tab count, 3 here, keeps every page fragment alive once created
        // instead of recreating it on swipe.
        viewPager.setOffscreenPageLimit(titles.size());
    }

    public final IPagerNavigator getMagicIndicatorNavigator() {
        JMCommonNavigator commonNavigator = new JMCommonNavigator(mActivity);
        commonNavigator.setTitleSpace(DensityUtil.dp2px(6.0F));
        // Adjust mode spreads the three titles across the available width rather than letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.22f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                final JMLinePagerIndicator indicator = new JMLinePagerIndicator(context);
                indicator.setRoundRadius(DensityUtils.dip2px(context, 4.0F));
                indicator.setLineHeight(DensityUtils.dip2px(context, 1.5f));
                indicator.setLineWidth(DensityUtils.dip2px(context, 14.0F));
                indicator.setMode(JMLinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }

            @Override
            public int getCount() {
                // Tab count follows titles, keeping indicator and pager in step as long as both
                // read the same list.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is the tab position, used by getNavTitle to pick the title text and the
                // page to select.
                return getNavTitle(index);
            }
        });
        return commonNavigator;
    }

    public final IPagerTitleView getNavTitle(final int index) {
        JYHallPagerTitleView roundClipTitleView = new JYHallPagerTitleView(getContext());
        roundClipTitleView.setText(titles.get(index));
        roundClipTitleView.setTextNormalSize(13.0F);
        roundClipTitleView.setTextSelectSize(14.0F);
        roundClipTitleView.setNormalColor(Color.parseColor("#8A96B8"));
        roundClipTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        roundClipTitleView.setPadding(0, 0, 0, 0);
        // Clicking a title sets the pager page, which then reaches the indicator through the page
        // change listener.
        roundClipTitleView.setOnClickListener(v -> selectTab(index, v));
        return roundClipTitleView;
    }

    public final void initTabLayout() {
        magicIndicator.setNavigator(getMagicIndicatorNavigator());
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    private void selectTab(int position, View view) {
        // The view argument is not needed; only the position is used.
        viewPager.setCurrentItem(position);
    }

    public static void openRankRule(View view) {
        // Routes to a web view screen, passing the ranking rule URL as the "url" extra.
        Router.getInstance()
                .build("/common/webview/XWebViewActivity")
                .withString("url", WebUrlProvider.getRoomRankRuleUrl())
                .navigation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calling onResume directly marks the fragment visible when it is shown while already
        // resumed; any other case clears the flag.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else {
            visibleFlag = false;
        }
    }
}
