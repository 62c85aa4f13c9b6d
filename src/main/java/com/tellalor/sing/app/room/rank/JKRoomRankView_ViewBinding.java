/*
 * Binds JKRoomRankView's fields and click handlers to the views found under a given source view,
 * and removes that binding on unbind. The constructor finds each required view by id, casts it to
 * the field's type and sets it on the target. For the five tab views it also keeps a reference and
 * attaches a DebouncingOnClickListener that calls the matching handler. unbind clears every field
 * and listener, and it can succeed only once, since a second call throws IllegalStateException.
 */
package com.tellalor.sing.app.room.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.widgets.button.GradientButton;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JKRoomRankView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which unbind uses to detect that it has already run.
   */
  public JKRoomRankView target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  public View wealthView;
  public View charmView;
  public View dayView;
  public View weekView;
  public View totalView;

  @UiThread
  public JKRoomRankView_ViewBinding(JKRoomRankView target, View source) {
    this.target = target;

    // Temporary holder reused for each view that gets both a field and a click handler.
    View view;
    // The description string goes into ButterKnife's error when the id is missing from source, so
    // a missing view fails here during construction.
    target.mWealthText = Utils.castView(view = Utils.findRequiredView(source, R.id.wealth_text, "field 'mWealthText' and method 'onWealthShow'"), R.id.wealth_text, "field 'mWealthText'", TextView.class);
    wealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWealthShow();
      }
    });
    target.mWealthLine = Utils.findRequiredView(source, R.id.wealth_line, "field 'mWealthLine'");
    target.mCharmText = Utils.castView(view = Utils.findRequiredView(source, R.id.charm_text, "field 'mCharmText' and method 'onCharmShow'"), R.id.charm_text, "field 'mCharmText'", TextView.class);
    charmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCharmShow();
      }
    });
    target.mCharmLine = Utils.findRequiredView(source, R.id.charm_line, "field 'mCharmLine'");
    target.mDayText = Utils.castView(view = Utils.findRequiredView(source, R.id.tvRankDay, "field 'mDayText' and method 'onDayShow'"), R.id.tvRankDay, "field 'mDayText'", TextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDayShow();
      }
    });
    target.mWeekText = Utils.castView(view = Utils.findRequiredView(source, R.id.tvRankWeek, "field 'mWeekText' and method 'onWeekShow'"), R.id.tvRankWeek, "field 'mWeekText'", TextView.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeekShow();
      }
    });
    // mTotalText is bound to tvRankMonth with no click handler; the total-period click is wired
    // separately below on tvRankTotal.
    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.tvRankMonth, "field 'mTotalText'", TextView.class);
    target.mRankListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mRankListView'", ListView.class);
    target.mRankSelfPhoto = Utils.findRequiredViewAsType(source, R.id.rank_self_photo, "field 'mRankSelfPhoto'", ImageView.class);
    target.mTvSelfName = Utils.findRequiredViewAsType(source, R.id.tv_self_name, "field 'mTvSelfName'", TextView.class);
    target.mRankSelfGoldNumber = Utils.findRequiredViewAsType(source, R.id.rank_self_gold_number, "field 'mRankSelfGoldNumber'", TextView.class);
    target.mRankSelfWealth = Utils.findRequiredViewAsType(source, R.id.rank_self_wealth, "field 'mRankSelfWealth'", ImageView.class);
    target.mRankSelfCharm = Utils.findRequiredViewAsType(source, R.id.rank_self_charm, "field 'mRankSelfCharm'", ImageView.class);
    target.mTvSelfRank = Utils.findRequiredViewAsType(source, R.id.tv_self_rank, "field 'mTvSelfRank'", TextView.class);
    target.mLayoutRoomRankView = Utils.findRequiredViewAsType(source, R.id.layout_room_rank_view, "field 'mLayoutRoomRankView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyView'", FrameLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.layoutSelfRank = Utils.findRequiredViewAsType(source, R.id.gb_rank_self, "field 'layoutSelfRank'", GradientButton.class);
    target.tv_self_des = Utils.findRequiredViewAsType(source, R.id.tv_self_des, "field 'tv_self_des'", TextView.class);

    // This id has no field, so the view is looked up only to attach the onTotalShow listener.
    view = Utils.findRequiredView(source, R.id.tvRankTotal, "method 'onTotalShow'");
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalShow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JKRoomRankView target = this.target;
    // Stops a second unbind from setting fields on a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any reentrant call hits the guard above.
    this.target = null;

    target.mWealthText = null;
    target.mWealthLine = null;
    target.mCharmText = null;
    target.mCharmLine = null;
    target.mDayText = null;
    target.mWeekText = null;
    target.mTotalText = null;
    target.mRankListView = null;
    target.mRankSelfPhoto = null;
    target.mTvSelfName = null;
    target.mRankSelfGoldNumber = null;
    target.mRankSelfWealth = null;
    target.mRankSelfCharm = null;
    target.mTvSelfRank = null;
    target.mLayoutRoomRankView = null;
    target.emptyView = null;
    target.layoutTitle = null;
    target.layoutSelfRank = null;
    target.tv_self_des = null;

    // Removes each listener, whose anonymous class holds a reference to the target, from its view,
    // then drops the view reference.
    wealthView.setOnClickListener(null);
    wealthView = null;
    charmView.setOnClickListener(null);
    charmView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    totalView.setOnClickListener(null);
    totalView = null;
  }
}
