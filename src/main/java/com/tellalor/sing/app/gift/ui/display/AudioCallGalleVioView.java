/*
 * Builds the audio-call gift panel: one tab per classify from GiftManager whose showPlace is 1,
 * each paged to a JMGiftNormalDisplayFragment, with a divided tab indicator bound to the pager.
 * The default classify's tab, or else the first tab, becomes current in both the pager and
 * sendView. isShowAllGifts always returns false here, so the rule that skips unavailable
 * classifies never applies and each page fragment receives true as its last argument. Page changes
 * post the classify id as an IntIndexHolder and report the gift entry, and a selected player is
 * reposted as a PlayerBeanHolder.
 */
package com.tellalor.sing.app.gift.ui.display;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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

import event.EventBus;
import app.gift.GiftManager;
import app.player.model.IntIndexHolder;
import app.player.model.PlayerBeanHolder;
import giftbean.GiftClassifyItem;
import app.log.Logger;
import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder;
import app.display2.DensityUtil;
import app.service.ServiceLocator;

import java.util.List;

import pb.nano.JmGiftExt;

public class AudioCallGalleVioView extends GalleVioView {

    public AudioCallGalleVioView(@NonNull Context context) {
        super(context);
    }

    public AudioCallGalleVioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioCallGalleVioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupPager(FragmentManager fm) {
        Logger.debug("IMGalleVioView", "setView");
        // -1 marks that no default classify was found; the check after binding depends on it.
        int defaultSelectPosition = -1;
        int defaultClassifyId = -1;
        List<JmGiftExt.JmGiftClassify> classifyList = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getClassifies();

        if (classifyList != null) {
            for (int i = 0; i < classifyList.size(); ++i) {
                JmGiftExt.JmGiftClassify item = classifyList.get(i);
                if (item.showPlace == 1) {
                    // Unavailable non-bag classifies are left out when all gifts are shown
                    if (isShowAllGifts() && !item.isBag && isClassifyUnavailable(item.id)) {
                        continue;
                    }
                    addTabIfAbsent(new GiftClassifyItem(null, item.name, item.id, item.bannerUrl));
                    if (item.isDefault) {
                        // This is the index of the default classify's tab, used as a pager item.
                        for (int t = 0; t < tabs.size(); ++t) {
                            if (tabs.get(t).getClassifyId() == item.id) {
                                defaultSelectPosition = t;
                                defaultClassifyId = item.id;
                            }
                        }
                    }
                }

            }
        }
        pagerAdapter = new JMSoftReferencePagerAdapter(fm) {
            @Override
            public BaseFragment getItem(int position) {
                // A failure is logged with the page index and null is returned for that page.
                try {
                    return JMGiftNormalDisplayFragment.newInstance(tabs.get(position).getClassifyId(), tabs.get(position).getName(), !isShowAllGifts());
                } catch (Exception e) {
                    EventBus.logError(e, "getFragmentForPage %d", position);
                }
                return null;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCanScroll(true);
        // Keeps up to ten pages on each side of the current page alive instead of recreating their
        // fragments.
        viewPager.setOffscreenPageLimit(10);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onGiftTabSelected(position);
                EventBus.post(new IntIndexHolder(tabs.get(position).getClassifyId()));
                // The current tabClickPending value goes into the report and is then set to true,
                // so every later page change reports true.
                mPresenter.reportGiftEntry(tabs.get(position).getName(), tabClickPending);
                tabClickPending = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        indicator.setNavigator(getIndicator());
        // The cast requires getIndicator to return a JMCommonNavigator.
        LinearLayout titleContainer = ((JMCommonNavigator) indicator.getNavigator()).getTitleContainer();
        if (titleContainer != null) {
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleContainer.setDividerPadding(DensityUtil.dp2px(16.0F));
            titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.gift_indicator_splitter));
        }

        // Binding happens after the navigator is set, so the indicator follows the pager from its
        // first page change.
        MagicIndicatorBinder.bind(indicator, viewPager);
        if (defaultSelectPosition > -1) {
            viewPager.setCurrentItem(defaultSelectPosition);
            // The classify sent here is the default one.
            sendView.setCurrentClassify(defaultClassifyId);
        } else if( tabs.size() > 0) {
            // Without a default classify the first tab's classify becomes current
            int id = tabs.get(0).getClassifyId();
            sendView.setCurrentClassify(id);
        }

    }

    @Override
    public void setView() {
        findViewById(R.id.gift_receiver_view).setVisibility(View.GONE);
        sendView.setIMGiftView(false);
        sendView.setSendGiftType(3);
        // The cast requires the indicator's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(6.0F);
        layoutParams.height = DensityUtil.dp2px(42.0F);
        indicator.setLayoutParams(layoutParams);
    }

    @Override
    public void onPlayerSelected(JMPlayerBean item, int position) {
        // The base handling runs first, and then the chosen player is broadcast for other
        // listeners.
        super.onPlayerSelected(item, position);
        EventBus.post(new PlayerBeanHolder(item));
    }

    @Override
    public boolean isShowAllGifts() {
        return false;
    }
}
