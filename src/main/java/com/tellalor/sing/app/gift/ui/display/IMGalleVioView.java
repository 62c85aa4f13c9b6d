/*
 * Gift panel variant for the IM send flow. It builds tabs from classifies whose showPlace is 1,
 * backs each tab with a soft-reference pager adapter of normal display fragments, and binds the
 * indicator to the pager. setupPager fills tabs and picks the starting page and classify for
 * sendView. setView hides the receiver picker and sets send type 2. Page changes update the tab,
 * post the classify id and report entry analytics, and a selected player is rebroadcast on the
 * event bus.
 */
package com.tellalor.sing.app.gift.ui.display;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dalvenix.core.ui.baseview.BaseFragment;
import com.tellalor.sing.app.gift.ui.normal.JMGiftNormalDisplayFragment;
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter;
import com.tellalor.sing.service.room.bean.JMPlayerBean;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator;
import com.dravivo.common.R;

import app.gift.GiftManager;
import app.player.model.IntIndexHolder;
import app.player.model.PlayerBeanHolder;
import app.log.Logger;
import app.display2.DensityUtil;
import app.service.ServiceLocator;
import giftbean.GiftClassifyItem;
import event.EventBus;
import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder;

import java.util.List;

import pb.nano.JmGiftExt;

public class IMGalleVioView extends GalleVioView {
    public IMGalleVioView(@NonNull Context context) {
        super(context);
    }

    public IMGalleVioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMGalleVioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false means the availability filter in setupPager never drops a classify here, and
     * each page fragment is created with its last flag set to true.
     */
    @Override
    public boolean isShowAllGifts() {
        return false;
    }

    /**
     * Reads the classify list once from GiftManager; the inherited tabs, viewPager, indicator and
     * sendView are dereferenced directly, so they must already exist when this runs.
     */
    @Override
    public void setupPager(FragmentManager supportFragmentManager) {
        Logger.debug("IMGalleVioView", "setView");
        final List<JmGiftExt.JmGiftClassify> giftClassifies = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getClassifies();
        // defaultPageIndex counts tabs, while defaultClassifyIndex and firstShownIndex index
        // giftClassifies; -1 means not found.
        int defaultPageIndex = -1;
        int defaultClassifyIndex = -1;
        int firstShownIndex = -1;
        // A null list adds no tabs and falls through to adapter setup with no index set, so
        // sendView gets no classify.
        if (giftClassifies != null) {
            for (int i = 0; i < giftClassifies.size(); ++i) {
                JmGiftExt.JmGiftClassify giftClassify = giftClassifies.get(i);
                if (giftClassify.showPlace != 1) {
                    continue;
                }
                if (isShowAllGifts() && !giftClassify.isBag && isClassifyUnavailable(giftClassify.id)) {
                    continue;
                }
                // firstShownIndex is only a fallback, used when no shown classify is marked
                // default.
                if (firstShownIndex < 0) {
                    firstShownIndex = i;
                }
                if (giftClassify.isDefault) {
                    // Taken before the add, so it is the position this tab gets when appended; if
                    // several classifies are default, the last one wins. Example: classifies [A
                    // with showPlace 2, B, C default] give tabs [B, C], defaultPageIndex 1 and
                    // defaultClassifyIndex 2.
                    defaultPageIndex = tabs.size();
                    defaultClassifyIndex = i;
                }
                addTabIfAbsent(new GiftClassifyItem(null, giftClassify.name, giftClassify.id, giftClassify.bannerUrl));
            }
        }
        pagerAdapter = new JMSoftReferencePagerAdapter(supportFragmentManager) {

            @Override
            public BaseFragment getItem(int position) {
                try {
                    // Any failure is reported and null is returned, so a bad tab yields no
                    // fragment instead of throwing out of the adapter.
                    return JMGiftNormalDisplayFragment.newInstance(tabs.get(position).getClassifyId(), tabs.get(position).getName(), !isShowAllGifts());
                } catch (Exception e) {
                    EventBus.reportError(e, "getFragmentForPage %d", position);
                    return null;
                }
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCanScroll(true);
        // A limit of 10 keeps up to ten pages on each side alive instead of rebuilding them on
        // swipe.
        viewPager.setOffscreenPageLimit(10);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onGiftTabSelected(position);
                EventBus.post(new IntIndexHolder(tabs.get(position).getClassifyId()));
                // tabClickPending is passed as the switched flag (k3 "2" or "1") and then set
                // true, so the following selection reports as switched.
                mPresenter.reportGiftEntry(tabs.get(position).getName(), tabClickPending);
                tabClickPending = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setNavigator(getIndicator());
        // The cast assumes getIndicator returns a JMCommonNavigator; dividers are added only when
        // it exposes a title container.
        final JMCommonNavigator jmCommonNavigator = (JMCommonNavigator) indicator.getNavigator();
        final LinearLayout titleContainer = jmCommonNavigator.getTitleContainer();
        if (titleContainer != null) {
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleContainer.setDividerPadding(DensityUtil.dpToPx(16.0f));
            titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.gift_indicator_splitter));
        }
        // Binding after the adapter and navigator are set keeps indicator taps and pager swipes in
        // step.
        MagicIndicatorBinder.bind(indicator, viewPager);
        // With a default, the pager jumps to it and sendView gets that classify id; otherwise
        // sendView gets the first shown classify and the pager stays where it is.
        if (defaultPageIndex > -1) {
            viewPager.setCurrentItem(defaultPageIndex);
            sendView.setCurrentClassify(giftClassifies.get(defaultClassifyIndex).id);
        } else if (firstShownIndex > -1) {
            sendView.setCurrentClassify(giftClassifies.get(firstShownIndex).id);
        }
    }

    @Override
    public void setView() {
        findViewById(R.id.gift_receiver_view).setVisibility(GONE);
        sendView.setIMGiftView(true);
        sendView.setSendGiftType(2);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        params.topMargin = DensityUtil.dpToPx(6.0f);
        params.height = DensityUtil.dpToPx(42.0f);
        indicator.setLayoutParams(params);
    }

    @Override
    public void onPlayerSelected(JMPlayerBean bean, int position) {
        super.onPlayerSelected(bean, position);
        EventBus.post(new PlayerBeanHolder(bean));
    }
}
