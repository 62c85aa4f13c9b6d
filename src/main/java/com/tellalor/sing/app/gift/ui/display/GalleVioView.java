/*
 * Builds and runs the in-room gift panel: it turns the gift classifies from GiftManager into a
 * filtered, name-unique list of tabs, backs a ViewPager with one gift fragment per tab, and binds
 * a tab navigator to that pager. The shared `tabs` list is the single source for the pager count,
 * the navigator titles and every position lookup, so a tab index equals a page index. Opening
 * slides the panel up and marks it showing; closing slides it down, clears that flag, posts a hide
 * event and sets the view GONE. Per tab it shows either a web banner or an activity image, and it
 * posts the resulting height as an UpdateGiftFlowPositionEvent. It observes two activity-scoped
 * view models and registers with EventBus between onCreateView and onDestroyView.
 */
package com.tellalor.sing.app.gift.ui.display;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.init.AppEnv;
import bag.BagService;
import com.dalsarel.image.glide.GlideLoader;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout;
import com.tellalor.base.kt.LifecycleExKt;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.app.activitys.viewmodel.ActivityBean;
import com.tellalor.sing.app.activitys.viewmodel.ActivityViewModel;
import com.tellalor.sing.app.gift.event.UpdateGiftFlowPositionEvent;
import com.tellalor.sing.app.gift.luckygift.BannerWebView;
import com.tellalor.sing.app.gift.receiverselect.JMGiftReceiverSelectView;
import com.tellalor.sing.app.gift.ui.normal.JMGiftNormalDisplayFragment;
import com.tellalor.sing.app.gift.ui.send.JMGiftSendView;
import com.tellalor.sing.app.gift.ui.send.SendGiftViewModel;
import com.tellalor.sing.app.widgets.JMSViewPager;
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.OperationResult;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.OpenSendFortuneBagDialogEvent;
import com.tellalor.sing.service.room.bean.JMPlayerBean;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.RouteHelper;
import com.tellalor.sing.util.ResourceUtils;
import com.tellalor.sing.widget.indicateView.JMMagicIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMColorTransitionPagerTitleView;
import com.tellalor.viewmodel.ViewModelHelper;
import com.dravivo.common.R;

import app.dialog.common.CommonDialog;
import app.display2.DensityUtil;
import event.EventBus;
import giftbean.GiftClassifyItem;
import giftevents.GiftTabSelectedEvent;
import app.player.model.IntCountHolder;
import app.player.model.SelectedPlayerHolder;
import app.gift.GiftManager;
import giftservice.GiftPanelHideEvent;
import app.log.Logger;
import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView;
import app.service.ServiceLocator;
import app.web.config.WebUrlProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pb.nano.JmActivityExt;
import pb.nano.JmCommonExt;
import pb.nano.JmGiftExt;

/**
 * Implements the presenter's contract, so the presenter drives it through selectPage, open, hide,
 * onPlayerSelected and the other overrides below.
 */
public class GalleVioView extends MVPBaseFrameLayout<GalleVioContract, GalleVioPresenter> implements GalleVioContract {
    public CommonDialog confirmDialog;
    public JMSoftReferencePagerAdapter pagerAdapter;
    public JMMagicIndicator indicator;
    public JMSViewPager viewPager;
    public FrameLayout emptyLayout;
    public View panelContainer;
    public JMGiftSendView sendView;
    public JMGiftReceiverSelectView receiverView;
    public SVGAParser svgaParser;
    public SVGAImageView firstRechargeTip;
    public ImageView activityItemView;
    public BannerWebView bannerWebView;
    public ConstraintLayout luckyGiftBanner;
    /**
     * Kept unique by name through addTabIfAbsent. onDestroy clears it, which also drops the pager
     * count to zero.
     */
    public List<GiftClassifyItem> tabs = new ArrayList<>();
    public JMPlayerBean playerBean;
    /**
     * Title clicks set this to false just before setCurrentItem, so the next onPageSelected
     * reports the change as a click. onPageSelected then resets it, so swipes and programmatic
     * selections report true.
     */
    public boolean tabClickPending = true;
    /**
     * Filled in findView from a dimension resource. It is the base value that both banner paths
     * add to when they post the gift-flow position.
     */
    public int panelHeight = 0;
    public ActivityViewModel activityViewModel;
    public SendGiftViewModel sendGiftViewModel;

    /**
     * The observer fields are assigned by initializers that run right after super() returns, so
     * they already exist when onCreate() is called in each constructor.
     */
    public GalleVioView(@NonNull Context context) {
        super(context);
        onCreate();
    }

    public GalleVioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public GalleVioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_display_view_layout;
    }

    @Override
    public void setupPager(FragmentManager fragmentManager) {

    }

    @Override
    public void selectPage(int page) {
        // Passing a null player means no player event is posted; only the tab is switched and the
        // panel slides in.
        this.onPlayerSelected(null, page);
    }

    @NonNull
    @Override
    public GalleVioPresenter createPresenter() {
        return new GalleVioPresenter();
    }

    @Override
    public void hide() {
        // The view only becomes GONE when the slide-out animation ends, inside slideOutPanel.
        this.slideOutPanel();
    }

    @Override
    public void findView() {
        Logger.debug("GalleVioView", "findView");
        this.indicator = this.findViewById(R.id.tab_indicator);
        this.viewPager = this.findViewById(R.id.view_pager);
        this.emptyLayout = this.findViewById(R.id.empty_layout);
        this.panelContainer = this.findViewById(R.id.giftPanelContainer);
        this.firstRechargeTip = this.findViewById(R.id.iv_first_recharge_tip);
        this.sendView = this.findViewById(R.id.gift_send_view);
        this.receiverView = this.findViewById(R.id.gift_receiver_view);
        this.activityItemView = this.findViewById(R.id.activityItemIV);
        this.bannerWebView = this.findViewById(R.id.bannerWebView);
        this.luckyGiftBanner = this.findViewById(R.id.luckyGiftBannerContainer);
        this.panelHeight = AppEnv.getResources().getDimensionPixelSize(R.dimen.room_gift_panel_height);
    }

    /**
     * Names are compared with TextUtils.equals, so two null names also count as equal. A later
     * item with the same name is dropped even when its id differs, and the first tab keeps its id.
     */
    public void addTabIfAbsent(GiftClassifyItem newItem) {
        for (GiftClassifyItem item : this.tabs) {
            if (TextUtils.equals(item.getName(), newItem.getName())) {
                return;
            }
        }
         this.tabs.add(newItem);
    }

    /**
     * Always true, so setView's filter reduces to "bag classify or not unavailable", and every
     * fragment receives false as its third argument.
     */
    public boolean isShowAllGifts() {
        return true;
    }

    /**
     * Returns false as soon as one gift makes the classify usable. If GiftManager has no gifts for
     * the classify, it falls back to the bijou list, where any gift with a matching classify id is
     * enough. Otherwise it walks the room's gift id list in order. Example: room list [7, 9],
     * classify gifts 9 (dynamic, bag amount 0) and 7 (not dynamic): id 7 matches a non-dynamic
     * gift first, so the result is false. A null or empty room list yields true.
     */
    public boolean isClassifyUnavailable(int classify) {
        List<JMGiftsBean> giftsBeans = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftsByClassify(classify);
        if (giftsBeans == null || giftsBeans.size() == 0) {
            List<JMGiftsBean> gifts = ServiceLocator.getService(GiftManager.class).getBijouDataManager().getGifts();
            if (gifts != null) {
                for (JMGiftsBean gift : gifts) {
                    if (gift.getClassifyId() == classify) {
                        return false;
                    }
                }
            }
            return true;
        }
        long room = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId();
        List<Integer> giftList = ServiceLocator.getService(GiftManager.class).getGiftListFromRoomId(room);
        if (giftList != null && giftList.size() > 0) {
            Iterator<Integer> serverIterator = giftList.iterator();
            while (serverIterator.hasNext()) {
                Integer gift = serverIterator.next();
                for (int i = 0, size = giftsBeans.size(); i < size; i++) {
                    if (giftsBeans.get(i).getGiftId() == gift.intValue()) {
                        if (isGiftAvailable(giftsBeans.get(i))) {
                            return false;
                        } else {
                            // This break only stops the search for the current room id. The outer
                            // loop then goes on with the next id, so a later available gift can
                            // still make the classify usable.
                            break;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Only gifts whose getDynamic() equals 1 depend on the bag. They count as available only when
     * the bag holds an item with that gift id and an amount above zero; a missing item makes them
     * unavailable.
     */
    public final boolean isGiftAvailable(JMGiftsBean giftsBean) {
        if (giftsBean.getDynamic() != 1) {
            return true;
        }
        JmCommonExt.JmBagItem item = ServiceLocator.getService(BagService.class).getBagItem(giftsBean.getGiftId());
        if (item != null && item.amount > 0) {
            return true;
        }
        return false;
    }

    public void onGiftTabSelected(int position) {
        Logger.debug("GalleVioView", "onGiftTabSelected---position=" + position);
        // Positions outside the tab list are ignored, so a stale index after onDestroy clears the
        // tabs does nothing.
        if (this.tabs == null || position < 0 || position >= this.tabs.size()) {
            return;
        }
        GiftClassifyItem tab = this.tabs.get(position);
        if (!TextUtils.isEmpty(tab.getBannerUrl())) {
            this.setBannerVisible(true);
            if (this.bannerWebView != null && !TextUtils.isEmpty(tab.getBannerUrl())) {
                String bannerUrl;
                // The language parameter is appended with "&" when the URL already has a query,
                // and with "?" otherwise.
                if (tab.getBannerUrl().contains("?")) {
                    bannerUrl = tab.getBannerUrl() + "&lang=" + WebUrlProvider.getLanguageCode();
                } else {
                    bannerUrl = tab.getBannerUrl() + "?lang=" + WebUrlProvider.getLanguageCode();
                }
                this.bannerWebView.setWebUrl(bannerUrl, "");
            }

            // The activity image is hidden while a web banner is shown, so only one of the two
            // banners appears above the panel.
            if (this.activityItemView != null) {
                this.activityItemView.setVisibility(GONE);
            }
        } else {
            this.setBannerVisible(false);
            // refreshActivityBanner re-checks the tab under the pager's current item. It therefore
            // may show the activity image only if that tab also has no banner URL.
            this.refreshActivityBanner();
        }
    }

    /**
     * Shows the activity image for activity slot 2 only when the current tab has no banner URL.
     * The image is loaded and its click listener rebound only on the hidden-to-visible change, so
     * repeated calls while it is visible reload nothing. When the slot has no activity the image
     * is hidden. When the view model is null, nothing changes.
     */
    public final void refreshActivityBanner() {
        if (this.viewPager == null) {
            return;
        }
        int currentItem = this.viewPager.getCurrentItem();
        if (this.tabs != null && currentItem < this.tabs.size() && !TextUtils.isEmpty(this.tabs.get(currentItem).getBannerUrl())) {
            return;
        }
        if (this.activityViewModel != null) {
            ActivityBean bean = this.activityViewModel.getActivityByPos(2);
            if (bean != null) {
                if (this.activityItemView != null && this.activityItemView.getVisibility() != View.VISIBLE) {
                    this.activityItemView.setVisibility(View.VISIBLE);
                    // Runs after the next layout pass so getMeasuredWidth reflects the now-visible
                    // image. The height is width times 0.1739, e.g. 1080 px gives 187 px. The
                    // posted flow offset is that height plus panelHeight plus 15 dp, and it is
                    // only posted while the panel itself is visible.
                    this.activityItemView.post(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams vp = activityItemView.getLayoutParams();
                            vp.height = (int) (activityItemView.getMeasuredWidth() * 0.1739f);
                            activityItemView.setLayoutParams(vp);
                            if (GalleVioView.this.getVisibility() == View.VISIBLE) {
                                EventBus.post(new UpdateGiftFlowPositionEvent(vp.height + panelHeight + DensityUtil.dp2px((float) 15)));
                            }
                        }
                    });
                    GlideLoader.loadImage(this.activityItemView, JMPathData.getOssCdnResourceUrl(bean.getIcon()));
                    // The listener captures this bean. Tracking and routing happen only when its
                    // route URL is non-empty, otherwise the click does nothing.
                    this.activityItemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(bean.getRouteUrl())) {
                                AnalyticsHelper.INSTANCE.trackExposure_RechargeIntroductionPage_H5(2, bean.getAcCode());
                                RouteHelper.go(bean.getRouteUrl());
                            }
                        }
                    });
                }
            } else {
                if (this.activityItemView != null) {
                    this.activityItemView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Creates a new navigator on each call. Its count and titles read `tabs` live, so a rebuilt
     * navigator reflects the list at that time. The line indicator is 0×0 and transparent, so the
     * selected tab is shown only by title color.
     */
    public JMCommonNavigator getIndicator() {
        JMCommonNavigator commonNavigator = new JMCommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return GalleVioView.this.createTitleView(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                JMLinePagerIndicator indicator = new JMLinePagerIndicator(context);
                indicator.setLineHeight(DensityUtil.dp2px((float) 0));
                indicator.setLineWidth(DensityUtil.dp2px((float) 0));
                indicator.setMode(JMLinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setColors(GalleVioView.this.getResources().getColor(R.color.transparent));
                return indicator;
            }
        });
        return commonNavigator;
    }

    /**
     * Index is captured per title. Clearing tabClickPending before setCurrentItem is what lets
     * onPageSelected tell a click from a swipe.
     */
    public final IPagerTitleView createTitleView(final int index) {
        JMColorTransitionPagerTitleView simplePagerTitleView = new JMColorTransitionPagerTitleView(getContext());
        simplePagerTitleView.setText(this.tabs.get(index).getName());
        simplePagerTitleView.setTextSize(14f);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white30));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
        simplePagerTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabClickPending = false;
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    public void slideInPanel() {
        // The panel starts 405 dp below its resting place and animates up to zero offset in 200
        // ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(panelContainer, "translationY", new float[]{DensityUtil.dp2px((float) 405), 0.0f});
        animator.setDuration(200);
        animator.start();
        // Visibility is set right after start, so the first frame of the slide is already drawn on
        // screen.
        this.setVisibility(VISIBLE);
        // The listener is attached after start(); it still receives onAnimationEnd because the
        // animation finishes on a later frame. Only the end marks the panel as showing.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) { }

            @Override
            public void onAnimationEnd(Animator animator) { onPanelOpened(); }

            @Override
            public void onAnimationCancel(Animator animator) { }

            @Override
            public void onAnimationRepeat(Animator animator) { }
        });
    }

    public final void slideOutPanel() {
        // The reverse of slideInPanel. A cancelled animation never reaches hideView, so then
        // neither the showing flag nor the visibility changes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(panelContainer, "translationY", new float[]{0.0f, DensityUtil.dp2px((float) 405)});
        animator.setDuration(200);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) { }

            @Override
            public void onAnimationEnd(Animator animator) { hideView(); }

            @Override
            public void onAnimationCancel(Animator animator) { }

            @Override
            public void onAnimationRepeat(Animator animator) { }
        });
    }

    public final void onPanelOpened() {
        (ServiceLocator.getService(RoomComponentProvider.class)).getRoomSession().getMasterInfo().setGiftPanelShowing(true);
    }

    /**
     * Clears the room session's gift-panel-showing flag and posts GiftPanelHideEvent before going
     * GONE. The visibility change then runs onVisibilityChanged. It is also called directly, with
     * no slide animation, from the fortune-bag event handler.
     */
    public final void hideView() {
        Logger.info("GalleVioView", "dismiss");
        (ServiceLocator.getService(RoomComponentProvider.class)).getRoomSession().getMasterInfo().setGiftPanelShowing(false);
        EventBus.post(new GiftPanelHideEvent());
        this.setVisibility(GONE);
    }

    /**
     * The field is only cleared when the dialog is showing; a dialog that is already hidden stays
     * referenced until the next showConfirmDialog replaces it.
     */
    public final void dismissDialog() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }
    }

    /**
     * Any showing dialog is closed first, so at most one confirm dialog is open. With outside
     * touch and back both disabled, the listener's callbacks are the only way to close it.
     */
    public final void showConfirmDialog(String cancel, String confirm, CharSequence content, CommonDialog.Listener listener) {
        this.dismissDialog();
        this.confirmDialog = new CommonDialog(this.getContext());
        this.confirmDialog.setCanceledOnTouchOutside(false);
        this.confirmDialog.setCancelable(false);
        this.confirmDialog.setCancelText(cancel);
        this.confirmDialog.setConfirmText(confirm);
        this.confirmDialog.setContent(content);
        this.confirmDialog.setListener(listener);
        this.confirmDialog.show();
    }

    /**
     * Showing also posts a flow offset of panelHeight plus 68 dp plus 15 dp, e.g. 900 px at
     * density 3 gives 900 + 204 + 45 = 1149 px, but only while the panel is visible. Hiding posts
     * no new offset.
     */
    public final void setBannerVisible(boolean isShow) {
        if (isShow) {
            this.luckyGiftBanner.setVisibility(VISIBLE);
            bannerWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (GalleVioView.this.getVisibility() == View.VISIBLE) {
                        EventBus.post(new UpdateGiftFlowPositionEvent(panelHeight + DensityUtil.dp2px((float) 68) + DensityUtil.dp2px((float) 15)));
                    }
                }
            });
        } else {
            this.luckyGiftBanner.setVisibility(GONE);
        }
    }

    /**
     * The parser field doubles as a "started" flag: decoding from assets happens only on the first
     * call, and later calls do nothing until stopFirstRechargeTip clears it. On a decode error the
     * tip view is left with no animation.
     */
    public final void playFirstRechargeTip() {
        if (this.svgaParser == null) {
            this.svgaParser = new SVGAParser(this.getContext());
            this.svgaParser.decodeFromAssets("room_first_recharge.svga", new SVGAParser.ParseCompletion() {
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    firstRechargeTip.setVideoItem(videoItem);
                    firstRechargeTip.setFillMode(SVGAImageView.FillMode.Backward);
                    firstRechargeTip.startAnimation();
                }

                public void onError() {

                }
            }, null);
        }
    }

    /**
     * Acts only when a play was started. It clears the drawable and nulls the parser so the next
     * play decodes again.
     */
    public final void stopFirstRechargeTip() {
        if (this.svgaParser != null) {
            if (this.firstRechargeTip.isAnimating()) {
                this.firstRechargeTip.stopAnimation(true);
            }
            this.firstRechargeTip.setImageDrawable(null);
            this.svgaParser = null;
        }
    }

    @Override
    public void setFirstRechargeVisible(boolean isShow) {
        if (isShow) {
            playFirstRechargeTip();
        } else {
            stopFirstRechargeTip();
        }

        // Visibility is applied after starting or stopping, so a hidden tip is never left running.
        this.firstRechargeTip.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void onCreateView() {
        // Registration happens before the base class builds the view, so events posted during that
        // setup already reach the subscriber method.
        EventBus.register(this);
        super.onCreateView();
        Logger.debug("GalleVioView", "onCreateView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("GalleVioView", "onDestroy");
        // Clearing tabs and notifying the adapter makes its count zero. The pager then holds no
        // gift pages after destroy.
        this.tabs.clear();
        if (this.pagerAdapter != null) {
            this.pagerAdapter.notifyDataSetChanged();
        }

        this.stopFirstRechargeTip();
    }

    @Override
    public void onDestroyView() {
        // Mirrors onCreateView and bindViewModels. The null checks cover the case where setView
        // never bound the view models.
        EventBus.unregister(this);
        if (this.activityViewModel != null) {
            this.activityViewModel.getJmActivityLiveData().removeObserver(activityObserver);
        }

        if (this.sendGiftViewModel != null) {
            this.sendGiftViewModel.getSendGiftResultLiveData().removeObserver(sendResultObserver);
            this.sendGiftViewModel.getSendGiftStateLiveData().removeObserver(sendStateObserver);
        }
        super.onDestroyView();
        Logger.debug("GalleVioView", "onDestroyView");
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Posts the raw View visibility constant: 0 for VISIBLE, 4 for INVISIBLE, 8 for GONE.
        EventBus.post(new IntCountHolder(visibility));
        // Exposure is reported only on becoming visible and only for a valid current tab. Activity
        // data is refreshed on every visibility change, including hiding.
        if (visibility == View.VISIBLE) {
            int item = this.viewPager.getCurrentItem();
            if (item >= 0 && item < this.tabs.size()) {
                String tabName = this.tabs.get(item).getName();
                this.mPresenter.reportGiftExposure(tabName);
            }
        }

        if (this.activityViewModel != null) {
            this.activityViewModel.refreshActivityData();
        }
    }

    @Override
    public void setListener() {
        // Consume touches on the panel so they don't reach the outside area
        this.panelContainer.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        // A tap outside the panel runs the animated close, the same path as hide().
        this.emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slideOutPanel();
            }
        });
    }

    @Override
    public void setView() {
        Logger.debug("GalleVioView", "setView");
        // Runs first so sendGiftViewModel is set before the default classify is pushed to it at
        // the end of this method.
        bindViewModels();

        List<JmGiftExt.JmGiftClassify> xtabs = (ServiceLocator.getService(GiftManager.class)).getGiftDataManager().getClassifies();
        JmGiftExt.JmGiftClassify classify;
        int defaultIndex = -1;
        int defaultTab = -1;
        if (xtabs != null) {
            int i = 0;

            for (int j = xtabs.size(); i < j; ++i) {
                classify = xtabs.get(i);
                // Only classifies with showPlace equal to 1 are considered. Because isShowAllGifts
                // is true, bag classifies are always kept, and other classifies are kept only when
                // isClassifyUnavailable returns false.
                if (classify.showPlace == 1 && (!isShowAllGifts() || classify.isBag || !isClassifyUnavailable(classify.id))) {
                    this.addTabIfAbsent(new GiftClassifyItem(null, classify.name, classify.id, classify.bannerUrl));

                    // defaultIndex indexes the server list, while defaultTab indexes `tabs`; the
                    // two differ when earlier classifies were filtered out. Example: [A filtered,
                    // B, C default] gives defaultIndex 2 and defaultTab 1. If several classifies
                    // are default, the last one wins.
                    if (classify.isDefault) {
                        defaultIndex = i;
                        for (int k = 0; k < this.tabs.size(); k++) {
                            if (TextUtils.equals(this.tabs.get(k).getName(), classify.name)) {
                                defaultTab = k;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Without an activity the tabs stay filled, but no adapter, navigator or default selection
        // is set up.
        if (this.getActivity() == null) {
            return;
        }

        // Each page is built from the tab at that position. If building throws, the error is
        // posted and null is returned for that page.
        this.pagerAdapter = new JMSoftReferencePagerAdapter(this.getFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public BaseFragment getItem(int position) {
                try {
                    JMGiftNormalDisplayFragment f = JMGiftNormalDisplayFragment.newInstance(tabs.get(position).getId(), tabs.get(position).getName(), !isShowAllGifts());
                    f.setSelectListener(new JMGiftNormalDisplayFragment.GiftSelectListener() { });
                    return f;
                } catch (Exception e) {
                    EventBus.postError(e, "getFragmentForPage %d", position);
                    return null;
                }
            }
        };
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCanScroll(true);
        // Keeps up to 10 pages on each side of the current one alive, so switching among that many
        // tabs does not recreate fragments.
        this.viewPager.setOffscreenPageLimit(10);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            // Order matters: the banner is updated, the selected classify id is broadcast, and the
            // entry is reported with the click flag, which is then reset for the next change.
            public void onPageSelected(int position) {
                GalleVioView.this.onGiftTabSelected(position);
                GiftClassifyItem item = tabs.get(position);
                EventBus.post(new GiftTabSelectedEvent(item.getId()));
                mPresenter.reportGiftEntry(item.getName(), tabClickPending);
                tabClickPending = true;
            }

            public void onPageScrollStateChanged(int state) { }
        });
        this.indicator.setNavigator(this.getIndicator());
        // The cast assumes the navigator set on the previous line is the JMCommonNavigator
        // returned by getIndicator.
        LinearLayout titleContainer = ((JMCommonNavigator) this.indicator.getNavigator()).getTitleContainer();
        if (titleContainer != null) {
            // 2 is LinearLayout's SHOW_DIVIDER_MIDDLE, so the splitter drawable appears only
            // between titles.
            titleContainer.setShowDividers(2);
            titleContainer.setDividerPadding(DensityUtil.dp2px((float) 16));
            titleContainer.setDividerDrawable(this.getResources().getDrawable(R.drawable.gift_indicator_splitter));
        }

        MagicIndicatorBinder.bind(this.indicator, this.viewPager);
        // The send view and the view model get the default classify's id taken from the server
        // list. Without a default they get the first tab's id, and with no tabs at all nothing is
        // set.
        if (defaultIndex > -1) {
            this.viewPager.setCurrentItem(defaultTab);
            this.sendView.setCurrentClassify((xtabs.get(defaultIndex)).id);
            if (this.sendGiftViewModel != null) {
                this.sendGiftViewModel.setCurrentClassify(xtabs.get(defaultIndex).id);
            }
        } else {
            if (this.tabs.size() > 0) {
                this.sendView.setCurrentClassify((this.tabs.get(0)).getId());
                if (this.sendGiftViewModel != null) {
                    this.sendGiftViewModel.setCurrentClassify(this.tabs.get(0).getId());
                }
            }
        }
    }

    /**
     * Both view models are scoped to the host activity, so their state is shared with whatever
     * else in that activity uses them. Each observer registered here is removed again in
     * onDestroyView.
     */
    public final void bindViewModels() {
        this.activityViewModel = ViewModelHelper.getActivityModel(this.getActivity(), ActivityViewModel.class);
        this.sendGiftViewModel = ViewModelHelper.getActivityModel(this.getActivity(), SendGiftViewModel.class);
        this.activityViewModel.getJmActivityLiveData().observe(LifecycleExKt.getCurrentLifeCyclerOwner(this), this.activityObserver);
        this.sendGiftViewModel.getSendGiftResultLiveData().observe(LifecycleExKt.getCurrentLifeCyclerOwner(this), this.sendResultObserver);
        this.sendGiftViewModel.getSendGiftStateLiveData().observe(LifecycleExKt.getCurrentLifeCyclerOwner(this), this.sendStateObserver);
    }

    /**
     * The payload is ignored; refreshActivityBanner re-reads the activity through the view model
     * instead.
     */
    public Observer<JmActivityExt.PullJMActivityRes> activityObserver = new Observer<JmActivityExt.PullJMActivityRes>() {
        @Override
        public void onChanged(JmActivityExt.PullJMActivityRes pullJMActivityRes) {
            refreshActivityBanner();
        }
    };

    /**
     * Only a successful send hides the send button; failures leave it as it was.
     */
    public Observer<OperationResult.GiftPresentResult> sendResultObserver = new Observer<OperationResult.GiftPresentResult>() {
        @Override
        public void onChanged(OperationResult.GiftPresentResult giftPresentResult) {
            if (giftPresentResult.isSuccess() && GalleVioView.this.sendView != null) {
                GalleVioView.this.sendView.setSendButtonVisible(false);
            }

        }
    };

    /**
     * Any state value shows the send button again, which undoes the hide done after a successful
     * send.
     */
    public Observer<Integer> sendStateObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer state) {
            if (null != sendView) {
                sendView.setSendButtonVisible(true);
            }

        }
    };

    /**
     * Delivered on the main thread. It hides immediately through hideView, skipping the slide-out
     * animation.
     */
    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onOpenSendFortuneBagDialogEvent(OpenSendFortuneBagDialogEvent event) {
        this.hideView();
    }

    @Override
    public void open() {
        // A selectTab of -1 skips tab switching, so opening keeps whatever tab was last selected.
        this.onPlayerSelected(null, -1);
    }

    @Override
    public void onPlayerSelected(JMPlayerBean player, int selectTab) {
        // For a non-null player the mic manager's player list is replaced with an empty one before
        // the selected player is broadcast. playerBean is overwritten even when player is null.
        if (null != player) {
            (ServiceLocator.getService(RoomComponentProvider.class)).getRoomSession().getMicManager().setPlayerBeans(new ArrayList<>());
            EventBus.post(new SelectedPlayerHolder(player));
        }
        this.playerBean = player;
        // selectTab is a classify id, not a position. For example, tab ids [3, 5, 8] with
        // selectTab 5 give index 1, and an unknown id falls back to index 0. onGiftTabSelected is
        // called explicitly because ViewPager does not fire onPageSelected when the target is
        // already the current page.
        if (selectTab > -1) {
            int target = 0;
            for (int i = 0, size = tabs.size(); i < size; i++) {
                if (tabs.get(i).getId() == selectTab) {
                    target = i;
                    break;
                }
            }
            viewPager.setCurrentItem(target);
            onGiftTabSelected(target);
        }
        // A fixed 385 dp flow offset is posted before the slide starts; banner code may post a
        // different offset afterwards.
        EventBus.post(new UpdateGiftFlowPositionEvent(DensityUtil.dp2px(385)));
        slideInPanel();
    }

    @Override
    public void setSendGiftType(int type) {
        // receiverView is only updated inside the sendView check, so it is assumed to exist
        // whenever sendView does.
        if (this.sendView != null) {
            this.sendView.setSendGiftType(type);
            this.receiverView.setSendGiftType(type);
        }

        if (this.sendGiftViewModel != null) {
            this.sendGiftViewModel.setSendGiftType(type);
        }
    }

    @Override
    public void showIntimateApplyExpired() {
        // Confirm opens the user zone and then dismisses the dialog. Cancel only dismisses it.
        this.showConfirmDialog(this.getContext().getString(R.string.go_to_bugy), ResourceUtils.getAppString(R.string.cancel), this.getContext().getString(R.string.buy_emg_text), new CommonDialog.Listener() {
            @Override
            public void confirm() {
                GalleVioView.this.openUserZone();
                GalleVioView.this.dismissDialog();
            }

            @Override
            public void cancel() {
                GalleVioView.this.dismissDialog();
            }
        });
    }

    public final void openUserZone() {
        // Opens the user-info route with the current user's id, the current room id and the store
        // flag set to true.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/zone/MyUserinfoActivity").withLong("playerid", (ServiceLocator.getService(IJMUserService.class)).getUserSession().getUserInfo().getId()).withLong("room_id", (ServiceLocator.getService(RoomComponentProvider.class)).getRoomSession().getRoomBaseInfo().getRoomId()).withBoolean("is_open_store", true).navigation();
    }

    /**
     * Requires a non-null activity; setView only builds the pager adapter after checking for one.
     */
    public FragmentManager getFragmentManager() {
        return this.getActivity().getSupportFragmentManager();
    }
}
