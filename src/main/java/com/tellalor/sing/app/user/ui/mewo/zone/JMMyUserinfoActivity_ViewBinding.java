/*
 * Binds the user-zone activity to its layout with ButterKnife. The constructor looks up each
 * required view by resource id, casts it to the field's type and stores it on the target. It also
 * wraps click handlers in debouncing listeners that call the target's methods. Every view that
 * gets a listener is kept in view1 to view12 so unbind can detach it. Binding must run on the UI
 * thread with a layout that holds every listed id, and unbind may run only once. Unbind nulls each
 * target field and removes each listener the constructor set.
 */
package com.tellalor.sing.app.user.ui.mewo.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalor.sing.app.user.ui.mewo.view.JMZoneBannerIndicator;
import com.tellalor.sing.app.user.ui.mewo.view.banner.JMZoneBanner;
import com.tellalor.sing.app.user.ui.personal.voice.VoiceInfoView;
import com.tellalor.sing.app.widgets.JMUserSexLayout;
import com.tellalor.sing.widget.UnionInfoView;
import com.tellalor.sing.widget.indicateView.JMMagicIndicator;
import com.dravivo.common.R;

public final class JMMyUserinfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Unbind reads it to tell whether bindings are live, then sets it to null so
   * a second unbind fails.
   */
  public JMMyUserinfoActivity target;
  /**
   * Each of view1 to view12 holds one view that was given a click listener, in the order the
   * constructor assigns them, so unbind can remove that listener. view1 and view11 both call
   * onClickCopy1, and view4 and view5 both call onEditZoneInfoClick.
   */
  public View view1;
  public View view2;
  public View view3;
  public View view4;
  public View view5;
  public View view6;
  public View view7;
  public View view8;
  public View view9;
  public View view10;
  public View view11;
  public View view12;

  /**
   * Must run on the UI thread. Any id that is not found under source makes the ButterKnife lookup
   * throw, so the layout must contain every id named here.
   */
  @UiThread
  public JMMyUserinfoActivity_ViewBinding(final JMMyUserinfoActivity target, View source) {
    this.target = target;

    // A single scratch variable is reused for each view that needs both a field and a listener, so
    // the same instance is cast, stored and wired.
    View view;
    // The quoted description only feeds the error message if the lookup or cast fails. It has no
    // effect on which view is found.
    target.mZoneBanner = Utils.findRequiredViewAsType(source, R.id.user_zone_banner, "field 'mZoneBanner'", JMZoneBanner.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.user_app_bar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mDefaultBarRl = Utils.findRequiredView(source, R.id.zone_default_bar_rl, "field 'mDefaultBarRl'");
    target.mPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.zone_player_name_tv, "field 'mPlayerNameTv'", TextView.class);
    target.mPlayerIconIv = Utils.findRequiredViewAsType(source, R.id.zone_player_icon_iv, "field 'mPlayerIconIv'", ImageView.class);
    target.mPlayerSexLayout = Utils.findRequiredViewAsType(source, R.id.zone_player_sex_layout, "field 'mPlayerSexLayout'", JMUserSexLayout.class);
    target.mVoiceInfoView = Utils.findRequiredViewAsType(source, R.id.voiceInfoView, "field 'mVoiceInfoView'", VoiceInfoView.class);
    // The view is found once as a plain View and then cast for the field. The same instance gets
    // the listener, so the field and the click target are always one view.
    view = Utils.findRequiredView(source, R.id.zone_player_id_tv, "field 'mPlayerIdTv' and method 'onClickCopy1'");
    target.mPlayerIdTv = Utils.castView(view, R.id.zone_player_id_tv, "field 'mPlayerIdTv'", TextView.class);
    view1 = view;
    // The debounced listener passes the clicked view to onClickCopy1. That lets the handler tell
    // this id text apart from prettyIdView, which calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickCopy1(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyIdIV, "field 'mCopyIV' and method 'onClickCopy2'");
    target.mCopyIV = Utils.castView(view, R.id.copyIdIV, "field 'mCopyIV'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickCopy2(source);
      }
    });
    target.mPlayerFollowTv = Utils.findRequiredViewAsType(source, R.id.zone_player_follow_tv, "field 'mPlayerFollowTv'", TextView.class);
    target.mPlayerFansTv = Utils.findRequiredViewAsType(source, R.id.zone_player_fans_tv, "field 'mPlayerFansTv'", TextView.class);
    target.mPlayerWealthIv = Utils.findRequiredViewAsType(source, R.id.zone_player_wealth_iv, "field 'mPlayerWealthIv'", ImageView.class);
    target.mPlayerCharmIv = Utils.findRequiredViewAsType(source, R.id.zone_player_charm_iv, "field 'mPlayerCharmIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zone_level_info_ll, "field 'mLevelInfoLl' and method 'onLevelClick'");
    target.mLevelInfoLl = Utils.castView(view, R.id.zone_level_info_ll, "field 'mLevelInfoLl'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onLevelClick();
      }
    });
    target.mMaskBarRl = Utils.findRequiredViewAsType(source, R.id.zone_mask_bar_rl, "field 'mMaskBarRl'", RelativeLayout.class);
    target.mZoneIndicate = Utils.findRequiredViewAsType(source, R.id.user_zone_indicate, "field 'mZoneIndicate'", JMMagicIndicator.class);
    target.mZonePager = Utils.findRequiredViewAsType(source, R.id.user_zone_viewpager, "field 'mZonePager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.zone_edit_iv, "field 'mInfoEditIv' and method 'onEditZoneInfoClick'");
    target.mInfoEditIv = Utils.castView(view, R.id.zone_edit_iv, "field 'mInfoEditIv'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onEditZoneInfoClick();
      }
    });
    // This is a second view wired to onEditZoneInfoClick, so both edit icons lead to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.zone_mask_more_iv, "field 'mInfoMaskEditIv' and method 'onEditZoneInfoClick'");
    target.mInfoMaskEditIv = Utils.castView(view, R.id.zone_mask_more_iv, "field 'mInfoMaskEditIv'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onEditZoneInfoClick();
      }
    });
    target.mBottomBarLl = Utils.findRequiredView(source, R.id.user_zone_bottom_bar_ll, "field 'mBottomBarLl'");
    target.ctyFreeTips = Utils.findRequiredView(source, R.id.ctyFreeTips, "field 'ctyFreeTips'");
    target.mZoneFollowTV = Utils.findRequiredViewAsType(source, R.id.zoneFollowTV, "field 'mZoneFollowTV'", TextView.class);
    target.mZoneChatTV = Utils.findRequiredViewAsType(source, R.id.zoneChatTV, "field 'mZoneChatTV'", TextView.class);
    target.mFollowBtn = Utils.findRequiredViewAsType(source, R.id.user_zone_follow_iv, "field 'mFollowBtn'", ImageView.class);
    // The field keeps the raw View with no cast, so the layout may use any view type for this
    // container.
    view = Utils.findRequiredView(source, R.id.user_zone_follow_ll, "field 'mFollowBtnContaienr' and method 'onFollowClick'");
    target.mFollowBtnContaienr = view;
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onFollowClick();
      }
    });
    target.mCallBtn = Utils.findRequiredViewAsType(source, R.id.user_zone_call_btn, "field 'mCallBtn'", ImageView.class);
    target.mVideoChatBtn = Utils.findRequiredView(source, R.id.zone_video_chat_btn, "field 'mVideoChatBtn'");
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.zone_banner_indicator_view, "field 'mBannerIndicator'", JMZoneBannerIndicator.class);
    target.mBarShadowView = Utils.findRequiredView(source, R.id.user_zone_shadow_view, "field 'mBarShadowView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.zone_refresh_ll, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // JMFlexibleLayout is in this package, so it needs no import. The cast fails if the layout
    // holds another type under this id.
    target.mBannerPlaceHolder = Utils.findRequiredViewAsType(source, R.id.user_zone_banner_placeholder_view, "field 'mBannerPlaceHolder'", JMFlexibleLayout.class);
    // The back control is also stored uncast, as a plain View.
    view = Utils.findRequiredView(source, R.id.zone_back_iv, "field 'zone_back_iv' and method 'onBackClick'");
    target.zone_back_iv = view;
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onBackClick();
      }
    });
    target.user_zone_chat_btn = Utils.findRequiredView(source, R.id.user_zone_chat_iv, "field 'user_zone_chat_btn'");
    target.nationalFlagIV = Utils.findRequiredViewAsType(source, R.id.nationalFlag, "field 'nationalFlagIV'", ImageView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", TextView.class);
    target.mUnionInfoView = Utils.findRequiredViewAsType(source, R.id.unionInfoView, "field 'mUnionInfoView'", UnionInfoView.class);
    // From here on, views are looked up only to attach listeners and none is stored on the target.
    // Unbind therefore clears only their listeners and their viewN references.
    view = Utils.findRequiredView(source, R.id.user_zone_chat_ll, "method 'onChat'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.zone_player_follow_ll, "method 'onClickFollowContainer'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickFollowContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.fansContainer, "method 'onClickFansContainer'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickFansContainer();
      }
    });
    // This view shares onClickCopy1 with the id text above and passes its own view as source.
    view = Utils.findRequiredView(source, R.id.prettyIdView, "method 'onClickCopy1'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickCopy1(source);
      }
    });
    // onClickFollowBtn receives the clicked view, unlike onFollowClick and onClickFollowContainer,
    // which take no arguments.
    view = Utils.findRequiredView(source, R.id.followBtnContainer, "method 'onClickFollowBtn'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickFollowBtn(source);
      }
    });
  }

  /**
   * Releases the bindings so the activity no longer holds layout views or click listeners.
   */
  @Override
  public void unbind() {
    // Target is copied to a local and the field is nulled before clearing. A repeat call therefore
    // meets null and throws IllegalStateException instead of clearing twice.
    JMMyUserinfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the constructor assigned are nulled here. Reading any of them after unbind
    // yields null.
    target.mZoneBanner = null;
    target.mAppBar = null;
    target.mDefaultBarRl = null;
    target.mPlayerNameTv = null;
    target.mPlayerIconIv = null;
    target.mPlayerSexLayout = null;
    target.mVoiceInfoView = null;
    target.mPlayerIdTv = null;
    target.mCopyIV = null;
    target.mPlayerFollowTv = null;
    target.mPlayerFansTv = null;
    target.mPlayerWealthIv = null;
    target.mPlayerCharmIv = null;
    target.mLevelInfoLl = null;
    target.mMaskBarRl = null;
    target.mZoneIndicate = null;
    target.mZonePager = null;
    target.mInfoEditIv = null;
    target.mInfoMaskEditIv = null;
    target.mBottomBarLl = null;
    target.ctyFreeTips = null;
    target.mZoneFollowTV = null;
    target.mZoneChatTV = null;
    target.mFollowBtn = null;
    target.mFollowBtnContaienr = null;
    target.mCallBtn = null;
    target.mVideoChatBtn = null;
    target.mBannerIndicator = null;
    target.mBarShadowView = null;
    target.mRefreshLayout = null;
    target.mBannerPlaceHolder = null;
    target.zone_back_iv = null;
    target.user_zone_chat_btn = null;
    target.nationalFlagIV = null;
    target.tvAdmin = null;
    target.mUnionInfoView = null;

    // Each listener is removed before its reference is dropped. The viewN fields are all set once
    // the constructor completes, and the target check above stops this from running twice.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
  }
}
