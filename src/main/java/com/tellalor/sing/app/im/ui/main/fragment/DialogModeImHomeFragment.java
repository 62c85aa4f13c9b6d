/*
 * Shows the IM home screen, either inside ImDialog or in an activity. It is a title strip bound to
 * a ViewPager whose pages are described by tabList, which holds one conversation tab. onCreateView
 * reads the display mode and colours first. setView then binds the views, fills tabList and builds
 * both adapters from it, so that order must be kept. The menu image opens a lazily built popup
 * that dims the host window while it shows. For friend or follow management, the popup either
 * posts a fragment for ImDialog to push, when the host is the room controller, or starts
 * JGPeopleManagerActivity otherwise.
 */
package com.tellalor.sing.app.im.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsarel.core.SysEnv;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.tellalor.sing.app.im.ui.message.ConversationFragment;
import com.tellalor.sing.app.im.ui.people.JGPeopleManageFragment;
import com.tellalor.sing.app.im.ui.people.JGPeopleManagerActivity;
import com.tellalor.sing.app.im.weight.JGImPagerTitleView;
import com.tellalor.sing.service.im.bean.JMImConstant;
import com.tellalor.sing.util.StatusBarUtils;
import com.tellalor.sing.widget.indicateView.JMMagicIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator;
import com.dravivo.common.R;

import java.util.ArrayList;

import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder;

import event.EventBus;

import app.display2.DensityUtil;

import app.init.AppEnv;

import app.log.Logger;

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView;

import app.im.payload.ImPayloads;

public class DialogModeImHomeFragment extends BaseFragment {

    /**
     * Describes one pager page. getItem instantiates fragmentClass by reflection, so the class
     * needs a public no-argument constructor, and it sets the arguments on each new instance.
     */
    public class TabInfo {
        public Class fragmentClass;
        public Bundle arguments;
        public String title;

        public TabInfo(Class fragmentClassT, Bundle argumentsT, String titleT) {
            fragmentClass = fragmentClassT;
            arguments = argumentsT;
            title = titleT;
        }
    }

    public JMCommonNavigator navigator;
    /**
     * Read by both the title-strip adapter and the pager adapter, so initTabList must fill it
     * before setTabAndViewPager builds them.
     */
    public ArrayList<TabInfo> tabList = new ArrayList<TabInfo>();

    @BindView(R.id.im_navigation)
    public RelativeLayout mNav;

    @BindView(R.id.im_tab)
    public RelativeLayout mTab;

    @BindView(R.id.menu_img)
    public ImageView menuImg;

    @BindView(R.id.im_indicate)
    public JMMagicIndicator mIndicator;

    @BindView(R.id.im_viewpager)
    public ViewPager mViewPager;

    public Unbinder unbinder;

    public PopupWindow popupWindow;
    public int selectedColor;
    public int normalColor;
    public int indicatorColor;

    /**
     * Taken from the KEY_SHOW_IN_DIALOG argument. It selects the styling path in setView and is
     * passed to the conversation tab under SHOW_IN_ROOM.
     */
    public boolean showInDialog = false;

    @Override
    public int getContentViewId() {
        return R.layout.im_main_dialog_fragment;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
    }

    public final void initTabList() {
        Bundle arg;
        // Clearing first means a repeated call does not duplicate tabs.
        tabList.clear();

        arg = new Bundle();
        arg.putBoolean("SHOW_IN_ROOM", showInDialog);
        // This is the only tab added, so the strip and the pager each show a single page.
        tabList.add(new TabInfo(ConversationFragment.class, arg, getString(R.string.im_message)));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        Bundle arg = getArguments();
        if (arg != null) {
            // A missing bundle or key leaves showInDialog false, which selects the activity
            // styling path.
            showInDialog = arg.getBoolean("KEY_SHOW_IN_DIALOG", false);
        }

        // Assigned before the superclass call, because the title views and the indicator built in
        // setTabAndViewPager read these colours.
        selectedColor = getResources().getColor(R.color.white);
        normalColor = getResources().getColor(R.color.white80);
        indicatorColor = getResources().getColor(R.color.white);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Dismissing before the view is destroyed keeps the popup window from outliving the
        // fragment's view.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroyView();

        // Runs after super and clears the bound view fields and the menu click listener. unbinder
        // is still null if setView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean needCacheInMemory() {

        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reapplied on each transition to visible, so the status bar is transparent again when
        // this page returns.
        StatusBarUtils.setStatusBarTransparent(mActivity);
    }

    @Override
    public void setView() {

        // Binding must come first, because every step below uses the bound views.
        unbinder = ButterKnife.bind(this, mContentView);

        // 4 dp converted to pixels, for example 12 px at a density of 3.
        int padding = SysEnv.dip2px(4);

        menuImg.getLayoutParams();
        menuImg.setPadding(padding, padding, padding, padding);
        menuImg.setImageResource(R.drawable.icon_im_main_more);

        // Both branches make the nav bar transparent; only the activity path also applies
        // status-bar padding to mTab.
        if (showInDialog) {
            // 弹出模式
            mNav.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            mNav.setBackgroundColor(getResources().getColor(R.color.transparent));
            StatusBarUtils.setStatusBarPadding(mActivity, 0, mTab);
        }

        // Order matters: setTabAndViewPager sizes both of its adapters from the list that
        // initTabList fills.
        initTabList();
        setTabAndViewPager();


    }

    @Override
    public void setListener() {
    }

    @OnClick(R.id.menu_img)

    public void onViewClicked(View view) {

        // The indicator is passed only as an anchor; the popup's position comes from the offsets
        // in showPopupWindows.
        showPopupWindows(mIndicator);
    }

    public final void setTabAndViewPager() {

        navigator = new JMCommonNavigator(mActivity);

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles use size 20 when selected and 16 otherwise. Each view captures its own
                // index, so a click moves the pager to that tab.
                JGImPagerTitleView simplePagerTitleView = new JGImPagerTitleView(context);
                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setNormalColor(normalColor);

                simplePagerTitleView.setTextSelectSize(20.0f);
                simplePagerTitleView.setTextNormalSize(16.0f);

                simplePagerTitleView.setText(tabList.get(index).title);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.info("WOOHOO_IM", "ImFragment tab position:" + index);
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line of fixed width set through MODE_EXACTLY: 10 dp long, 3 dp high, 2.5 dp
                // corner radius. It accelerates at its start edge and decelerates at its end edge.
                JMLinePagerIndicator indicator = new JMLinePagerIndicator(context);
                indicator.setRoundRadius(DensityUtil.dp2px(2.5f));
                indicator.setLineHeight(DensityUtil.dp2px(3.0f));
                indicator.setLineWidth(DensityUtil.dp2px(10.0f));

                indicator.setMode(JMLinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(indicatorColor);

                return indicator;
            }
        });

        mIndicator.setNavigator(navigator);

        // 处理页面切换
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {

                try {

                    TabInfo tab = tabList.get(i);

                    // A reflection failure is reported through EventBus.errorFormatted, and null
                    // is returned for that position.
                    Fragment f = (Fragment) tab.fragmentClass.newInstance();
                    f.setArguments(tab.arguments);
                    return f;
                } catch (Exception e) {
                    EventBus.errorFormatted(e, "getItem %d fail", i);
                    return null;
                }
            }

            @Override
            public int getCount() {
                return tabList.size();
            }
        });
        mViewPager.setCurrentItem(0);

        // Links the title strip to the pager after both adapters are set, so the indicator follows
        // page changes.
        MagicIndicatorBinder.bind(mIndicator, mViewPager);
    }

    /**
     * 展开popupWindows
     */
    public final void showPopupWindows(View view) {
        // Built on the first call and reused afterwards, so the background and click routing are
        // fixed by the host activity seen on that first call.
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.im_confirm_dialog, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(popupView);
            AppEnv.getContext().getResources().getDisplayMetrics();
            // Size is fixed at 120 by 145 dp. Being focusable and outside-touchable, with a
            // background drawable set, lets a tap outside the popup dismiss it.
            popupWindow.setWidth(DensityUtil.dp2px(120.0f));
            popupWindow.setHeight(DensityUtil.dp2px(145.0f));
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Restores full window opacity on every dismissal; the null checks skip this once the
            // fragment has no activity.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (getActivity() == null || getActivity().getWindow() == null)
                        return;
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                }
            });
            LinearLayout popupBg = popupView.findViewById(R.id.popup_bg);
            // The host is recognised by comparing its simple class name with ROOM_CONTROLLER_NAME;
            // a match selects the room-styled background.
            if (mActivity.getClass().getSimpleName().equals(JMImConstant.ROOM_CONTROLLER_NAME)) {
                popupBg.setBackgroundResource(R.drawable.im_room_popup_bg);
            } else {
                popupBg.setBackgroundResource(R.drawable.im_popup_bg);
            }
            LinearLayout msgRed = popupView.findViewById(R.id.ll_msgred);
            msgRed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the payload for whatever subscriber handles it, then closes the popup.
                    ImPayloads.MsgRedClickPayload payload = new ImPayloads.MsgRedClickPayload();
                    EventBus.post(payload);
                    popupWindow.dismiss();
                }
            });
            LinearLayout friendManage = popupView.findViewById(R.id.ll_friend_manage);
            friendManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity activity = mActivity;
                    // In the room host, the management page is wrapped in a FragmentHolder that
                    // ImDialog pushes onto its child back stack. Elsewhere, the same type and
                    // manageType values go to JGPeopleManagerActivity as intent extras, without
                    // the showInDialog flag.
                    if (activity.getClass().getSimpleName().equals(JMImConstant.ROOM_CONTROLLER_NAME)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("manageType", 8);
                        bundle.putBoolean("showInDialog", true);
                        ImPayloads.FragmentHolder payload = new ImPayloads.FragmentHolder(JGPeopleManageFragment.Companion.newInstance(bundle));
                        EventBus.post(payload);
                        popupWindow.dismiss();
                    } else {
                        Intent intent = new Intent(mActivity, JGPeopleManagerActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("manageType", 8);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                }
            });
            LinearLayout followManage = popupView.findViewById(R.id.ll_follow_manage);
            followManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity activity = mActivity;
                    // Same routing as friend management, with type 2 and manageType 9 in place of
                    // 1 and 8.
                    if (activity.getClass().getSimpleName().equals(JMImConstant.ROOM_CONTROLLER_NAME)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putInt("manageType", 9);
                        bundle.putBoolean("showInDialog", true);
                        ImPayloads.FragmentHolder payload = new ImPayloads.FragmentHolder(JGPeopleManageFragment.Companion.newInstance(bundle));
                        EventBus.post(payload);
                        popupWindow.dismiss();
                    } else {
                        Intent intent = new Intent(mActivity, JGPeopleManagerActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("manageType", 9);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                }
            });
        }
        // When the fragment has no activity the popup is not shown, even if it was just built.
        if (getActivity() == null || getActivity().getWindow() == null)
            return;
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the host window to 80% opacity while the popup is up; the dismiss listener sets it
        // back to 1.
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
        // Offsets are measured from the top-right of the anchor's window: at a density of 2, the
        // popup sits 30 px from the right edge and 140 px from the top.
        int xoff = SysEnv.dip2px(15);
        int yoff = SysEnv.dip2px(70);
        popupWindow.showAtLocation(view, (Gravity.TOP | Gravity.RIGHT), xoff, yoff);
    }

}
