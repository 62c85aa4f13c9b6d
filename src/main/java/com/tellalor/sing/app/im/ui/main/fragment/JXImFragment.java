/*
 * Hosts the messaging screen as a fragment: a header with a hidden menu image, one conversation
 * page in a ViewPager, and a title navigator kept in step with that pager. onCreateView first
 * records whether the host activity is the room controller and resolves the tab colors; setView
 * then binds the views, styles the header, fills tabList and builds both adapters, which read that
 * shared list. The menu popup is built lazily on first use and reused, dims the host window while
 * shown, and either posts events or starts an activity depending on the same room check. The
 * fragment is subscribed to the EventBus from onCreate to onDestroy, and onDestroyView dismisses
 * the popup and releases the view bindings.
 */
package com.tellalor.sing.app.im.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import app.display2.DensityUtil;
import app.im.payload.ImPayloads;
import app.init.AppEnv;
import app.log.Logger;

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
import com.dravivo.common.R;

import java.util.ArrayList;

import event.EventBus;

import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder;

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView;

public class JXImFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in setView and released in onDestroyView; it is null if setView
     * never ran.
     */
    public Unbinder unbinder;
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
    /**
     * Created on the first showPopupWindows call and then reused, so its content view and click
     * listeners are set up only once.
     */
    public PopupWindow popupWindow;

    public JMCommonNavigator navigator;
    /**
     * Shared by the navigator adapter and the pager adapter, which both report its size as their
     * count, so the title row and the pages stay the same length.
     */
    public ArrayList<JXImFragment.TabInfo> tabList = new ArrayList<>();

    /**
     * Resolved in onCreateView and read by each title view when the navigator asks for it.
     */
    public int selectedColor;
    public int normalColor;
    /**
     * True when the host activity's simple class name equals ROOM_CONTROLLER_NAME; initTabList and
     * setView read it after onCreateView has set it.
     */
    public boolean inRoom;

    /**
     * Describes one page. fragmentClass is created reflectively in the pager adapter, so it needs
     * an accessible no-argument constructor.
     */
    public class TabInfo {
        public Class fragmentClass;
        public Bundle arguments;
        public String title;

        public TabInfo(Class fragment, Bundle arg, String title) {
            this.fragmentClass = fragment;
            this.arguments = arg;
            this.title = title;
        }
    }

    /**
     * Clears the list first, so each call leaves exactly one conversation tab. SHOW_IN_ROOM copies
     * inRoom as it is now, so inRoom must already be set.
     */
    public final void initTabList() {
        tabList.clear();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_IN_ROOM", inRoom);
        // getString needs the fragment to be attached to a context; this runs from setView, after
        // the view exists.
        tabList.add(new TabInfo(ConversationFragment.class, bundle, getString(R.string.im_message)));
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_main_fragment;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy span the whole fragment, not just its
        // view, so events can arrive while no view is bound.
        EventBus.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // These values are set before delegating to super.onCreateView, so they are already in
        // place if the base class builds the view from there.
        inRoom = mActivity.getClass().getSimpleName().equals(JMImConstant.ROOM_CONTROLLER_NAME);
        selectedColor = getResources().getColor(R.color.white);
        normalColor = getResources().getColor(R.color.white40);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public void onDestroyView() {
        // The popup is anchored to this fragment's view, so it is dismissed before the view is
        // torn down; its dismiss listener then restores the window alpha to 1.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroyView();
        // Guards against the case where setView never ran and no binding exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Must run after initTabList, because both adapters and the offscreen limit read tabList.
     */
    public final void setTabAndViewPager() {
        navigator = new JMCommonNavigator(mActivity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                JGImPagerTitleView simplePagerTitleView = new JGImPagerTitleView(context);
                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setNormalColor(normalColor);
                // Selected titles use size 24 and the others 16, together with selectedColor and
                // normalColor.
                simplePagerTitleView.setTextSelectSize(24);
                simplePagerTitleView.setTextNormalSize(16);
                simplePagerTitleView.setText(tabList.get(index).title);
                // index is captured per title; a click only moves the pager, and
                // MagicIndicatorBinder then updates the navigator from the page change.
                simplePagerTitleView.setOnClickListener(view -> selectTab(index, view));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            private void selectTab(final int index, View v) {
                Logger.info("WOOHOO_IM", "ImFragment tab position:" + index);
                mViewPager.setCurrentItem(index);
            }
        });

        mIndicator.setNavigator(navigator);

        // The child fragment manager keeps the pages nested in this fragment, so their lifecycle
        // follows it.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public Fragment getItem(int position) {
                try {
                    JXImFragment.TabInfo info = tabList.get(position);
                    // Class.newInstance fails without an accessible no-argument constructor, and
                    // the cast fails for a non-Fragment class; either exception is logged and null
                    // is returned instead.
                    Fragment fragment = (Fragment) info.fragmentClass.newInstance();
                    fragment.setArguments(info.arguments);
                    return fragment;
                } catch (Exception e) {
                    EventBus.logError(e, "getItem %d fail", position);
                }
                return null;
            }
        });
        // With the single conversation tab this is 1, so every page stays alive when off screen.
        mViewPager.setOffscreenPageLimit(tabList.size());
        mViewPager.setCurrentItem(0);

        MagicIndicatorBinder.bind(mIndicator, mViewPager);
    }

    @Override
    public void setView() {
        // Must come first, since every following line uses the bound fields; mContentView is the
        // inflated layout.
        unbinder = ButterKnife.bind(this, mContentView);

        // 4 dp of padding on every side of the menu image.
        int padding = SysEnv.dip2px(4);
        menuImg.getLayoutParams();
        menuImg.setPadding(padding, padding, padding, padding);
        menuImg.setImageResource(R.drawable.icon_im_main_more);
        menuImg.setVisibility(View.GONE);
        if (inRoom) {
            mNav.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            mNav.setBackgroundColor(getResources().getColor(R.color.transparent));
            // The status bar is only adjusted outside the room controller.
            StatusBarUtils.setStatusBar(mActivity);
        }
        // Fills tabList before the adapters are built from it.
        initTabList();
        setTabAndViewPager();
    }

    @OnClick({R.id.menu_img})
    public void onViewClicked(View view) {
        // The popup is placed relative to the indicator rather than the clicked image.
        showPopupWindows(mIndicator);
    }

    public final void showPopupWindows(View view) {
        // Only the first call builds the popup; later calls skip to dimming the window and showing
        // it again.
        if (popupWindow == null) {
            View contentView = null;
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.im_confirm_dialog, null);
            // -2 is WRAP_CONTENT and true makes it focusable; the size is then set explicitly to
            // 120 by 145 dp.
            popupWindow = new PopupWindow(contentView, -2, -2, true);
            popupWindow.setContentView(contentView);
            AppEnv.getContext().getResources().getDisplayMetrics();
            popupWindow.setWidth(DensityUtil.dp2px(120f));
            popupWindow.setHeight(DensityUtil.dp2px(145f));
            // A background is set so that touches outside the popup can dismiss it.
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restore the host window's opacity once the popup is gone
                    if (null != getActivity() && null != getActivity().getWindow()) {
                        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                        params.alpha = 1f;
                        getActivity().getWindow().setAttributes(params);
                    }
                }
            });

            LinearLayout bg = (LinearLayout) contentView.findViewById(R.id.popup_bg);
            // The background is chosen once, when the popup is built, from the host activity's
            // class.
            if (mActivity.getClass().getSimpleName().equals(JMImConstant.ROOM_CONTROLLER_NAME)) {
                bg.setBackgroundResource(R.drawable.im_room_popup_bg);
            } else {
                bg.setBackgroundResource(R.drawable.im_popup_bg);
            }

            ((LinearLayout) contentView.findViewById(R.id.ll_msgred)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a MarkReadEvent for other subscribers to handle, then closes the
                    // popup.
                    EventBus.post(new ImPayloads.MarkReadEvent());
                    popupWindow.dismiss();
                }
            });

            ((LinearLayout) contentView.findViewById(R.id.ll_friend_manage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the room the management page is posted as a fragment with showInDialog
                    // set; elsewhere the same type 1 and manageType 8 go to a new activity as
                    // extras.
                    if (mActivity.getClass().getSimpleName().equals(JMImConstant.ROOM_CONTROLLER_NAME)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("manageType", 8);
                        bundle.putBoolean("showInDialog", true);
                        EventBus.post(new ImPayloads.FragmentHolder(JGPeopleManageFragment.Companion.newInstance(bundle)));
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

            ((LinearLayout) contentView.findViewById(R.id.ll_follow_manage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same split as the friend entry, with type 2 and manageType 9.
                    if (mActivity.getClass().getSimpleName().equals(JMImConstant.ROOM_CONTROLLER_NAME)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putInt("manageType", 9);
                        bundle.putBoolean("showInDialog", true);
                        EventBus.post(new ImPayloads.FragmentHolder(JGPeopleManageFragment.Companion.newInstance(bundle)));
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
        // Without an activity window nothing is dimmed or shown, so the popup stays hidden. Alpha
        // drops to 0.8 here and goes back to 1 in the dismiss listener.
        if (null != getActivity() && null != getActivity().getWindow()) {
            // Dim the host window while the popup is shown
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.8f;
            getActivity().getWindow().setAttributes(lp);
            // With TOP | RIGHT gravity the popup sits 15 dp in from the right edge and 70 dp down
            // from the top.
            int xoff = SysEnv.dip2px(15);
            int yoff = SysEnv.dip2px(70);
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, xoff, yoff);
        }
    }
}
