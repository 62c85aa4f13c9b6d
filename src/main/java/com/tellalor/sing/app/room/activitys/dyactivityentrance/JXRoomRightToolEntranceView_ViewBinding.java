/*
 * Binds a JXRoomRightToolEntranceView to the views under a source hierarchy. The constructor looks
 * up each id with ButterKnife's Utils, casts the view to the field's type and stores it on the
 * target. For five clickable views it also attaches a debounced listener that calls a target
 * method. unbind reverses all of this: it nulls the target's fields and removes the listeners
 * through the View fields this class keeps. Utils' required lookups throw when an id is absent
 * from source, so any layout lacking one of these ids fails during construction.
 */
package com.tellalor.sing.app.room.activitys.dyactivityentrance;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JXRoomRightToolEntranceView_ViewBinding implements Unbinder {
  /**
   * The bound view. unbind sets it to null, and that is how a second unbind call is detected.
   */
  public JXRoomRightToolEntranceView target;

  /**
   * This field and the four View fields below keep the clickable views so that unbind can remove
   * their listeners after it has already nulled the target's own fields.
   */
  public View rlEntranceView;

  public View dispatchButtonView;

  public View clearPlayersView;

  public View bubbleView;

  public View dispatchContainerView;

  @UiThread
  public JXRoomRightToolEntranceView_ViewBinding(final JXRoomRightToolEntranceView target, View source) {
    this.target = target;

    // Reused for each clickable lookup; every result is copied to its holder field before the next
    // lookup overwrites this variable.
    View view;
    target.vote_image = Utils.findRequiredViewAsType(source, R.id.vote, "field 'vote_image'", ImageView.class);
    target.lltEggAnim = Utils.findRequiredViewAsType(source, R.id.llt_egg_iv, "field 'lltEggAnim'", LinearLayout.class);
    target.mImgEntrance = Utils.findRequiredViewAsType(source, R.id.img_entrance, "field 'mImgEntrance'", ImageView.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // in its error.
    view = Utils.findRequiredView(source, R.id.rl_entrance, "field 'mRlEntrance' and method 'onMRlEntranceClicked'");
    // castView checks that the found view has the field's type and uses the id and description
    // when it does not.
    target.mRlEntrance = Utils.castView(view, R.id.rl_entrance, "field 'mRlEntrance'", FrameLayout.class);
    rlEntranceView = view;
    // Clicks go through DebouncingOnClickListener, whose doClick forwards to the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMRlEntranceClicked();
      }
    });
    target.mIbtEmoji = Utils.findRequiredViewAsType(source, R.id.imagebt_emo, "field 'mIbtEmoji'", ImageButton.class);
    target.mEggHitting = Utils.findRequiredViewAsType(source, R.id.room_egg_hitting, "field 'mEggHitting'", TextView.class);
    target.mIvEggOrigin = Utils.findRequiredViewAsType(source, R.id.egg_iv, "field 'mIvEggOrigin'", ImageView.class);
    target.mDispatchingContainerLl = Utils.findRequiredViewAsType(source, R.id.room_dispatch_time_ll, "field 'mDispatchingContainerLl'", LinearLayout.class);
    target.mDispatchingTimeTv = Utils.findRequiredViewAsType(source, R.id.room_dispatch_time_tv, "field 'mDispatchingTimeTv'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.dispatch_ib, "field 'mDispatchIb' and method 'onShowDispatchDialog'");
    target.mDispatchIb = Utils.castView(view, R.id.dispatch_ib, "field 'mDispatchIb'", ImageButton.class);
    dispatchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDispatchDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_dispatch_clear_btn, "field 'mClearPlayerBtn' and method 'onClearPlayerInSite'");
    target.mClearPlayerBtn = Utils.castView(view, R.id.room_dispatch_clear_btn, "field 'mClearPlayerBtn'", ImageView.class);
    clearPlayersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPlayerInSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.bubble_cl, "field 'mBubbleLl' and method 'onBubbleClick'");
    target.mBubbleLl = Utils.castView(view, R.id.bubble_cl, "field 'mBubbleLl'", ConstraintLayout.class);
    bubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBubbleClick();
      }
    });
    target.mFortuneBagCountTV = Utils.findRequiredViewAsType(source, R.id.fortuneBagCountTV, "field 'mFortuneBagCountTV'", TextView.class);
    target.mBubbleTimeTv = Utils.findRequiredViewAsType(source, R.id.bubble_time_tv, "field 'mBubbleTimeTv'", TextView.class);
    target.eggAnimationView = Utils.findRequiredViewAsType(source, R.id.room_minimize_egg_animation_view, "field 'eggAnimationView'", LottieAnimationView.class);
    target.mRoomActivityIconListView = Utils.findRequiredViewAsType(source, R.id.activityIconListRV, "field 'mRoomActivityIconListView'", RoomActivityIconListView.class);
    // No target field is bound to this view; only its listener and dispatchContainerView refer to
    // it.
    view = Utils.findRequiredView(source, R.id.room_dispatch_time_container_ll, "method 'onShowDispatchingDialog'");
    dispatchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDispatchingDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JXRoomRightToolEntranceView target = this.target;
    // Guard against a second unbind call, which would otherwise dereference the cleared holder
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even an unbind that fails partway leaves later calls to
    // hit the guard.
    this.target = null;

    target.vote_image = null;
    target.lltEggAnim = null;
    target.mImgEntrance = null;
    target.mRlEntrance = null;
    target.mIbtEmoji = null;
    target.mEggHitting = null;
    target.mIvEggOrigin = null;
    target.mDispatchingContainerLl = null;
    target.mDispatchingTimeTv = null;
    target.mDispatchIb = null;
    target.mClearPlayerBtn = null;
    target.mBubbleLl = null;
    target.mFortuneBagCountTV = null;
    target.mBubbleTimeTv = null;
    target.eggAnimationView = null;
    target.mRoomActivityIconListView = null;

    // Listeners are removed through the saved View fields, which the constructor filled, so each
    // of these is non-null on the first unbind.
    rlEntranceView.setOnClickListener(null);
    rlEntranceView = null;
    dispatchButtonView.setOnClickListener(null);
    dispatchButtonView = null;
    clearPlayersView.setOnClickListener(null);
    clearPlayersView = null;
    bubbleView.setOnClickListener(null);
    bubbleView = null;
    dispatchContainerView.setOnClickListener(null);
    dispatchContainerView = null;
  }
}
