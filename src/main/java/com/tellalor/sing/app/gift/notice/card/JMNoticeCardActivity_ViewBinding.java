/*
 * Fills a JMNoticeCardActivity's view fields from a root view and wires five clickable views to
 * the activity's handlers; unbind undoes both. The constructor looks up each id in the source
 * view. A missing id makes the lookup throw, and the message names the quoted field and method.
 * The five clickable views are kept in fields so that unbind can detach their listeners after it
 * nulls the activity's fields. unbind can run only once per binding.
 */
package com.tellalor.sing.app.gift.notice.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.widgets.view.JMCircleImageView;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class JMNoticeCardActivity_ViewBinding implements Unbinder {
  public JMNoticeCardActivity target;

  public View cardBackgroundView;

  public View senderView;

  public View receiverView;

  public View saveView;

  public View shareView;

  /**
   * Must run on the UI thread, as marked. The source view must already contain every id looked up
   * below.
   */
  @UiThread
  public JMNoticeCardActivity_ViewBinding(final JMNoticeCardActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, so each view is saved to its own field before
    // the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.gift_notice_card_rl, "field 'mCardBackgroundRl' and method 'onCardClick'");
    target.mCardBackgroundRl = Utils.castView(view, R.id.gift_notice_card_rl, "field 'mCardBackgroundRl'", RelativeLayout.class);
    // Kept so that unbind can remove this view's listener later.
    cardBackgroundView = view;
    // DebouncingOnClickListener forwards only to doClick and drops repeat taps that arrive within
    // its debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_card_sender_iv, "field 'mSenderIv' and method 'onShowSenderPlayerCard'");
    target.mSenderIv = Utils.castView(view, R.id.gift_card_sender_iv, "field 'mSenderIv'", JMCircleImageView.class);
    senderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowSenderPlayerCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_card_receiver_iv, "field 'mReceiverIv' and method 'onShowReceiverPlayerCard'");
    target.mReceiverIv = Utils.castView(view, R.id.gift_card_receiver_iv, "field 'mReceiverIv'", JMCircleImageView.class);
    receiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowReceiverPlayerCard();
      }
    });
    // Display-only views get no listener. findRequiredViewAsType finds and casts each one in a
    // single call, and nothing else is stored for them.
    target.mNoticeContentTv = Utils.findRequiredViewAsType(source, R.id.gift_card_content_tv, "field 'mNoticeContentTv'", TextView.class);
    target.mRoomNameTv = Utils.findRequiredViewAsType(source, R.id.gift_card_location_tv, "field 'mRoomNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.gift_card_date_tv, "field 'mDateTv'", TextView.class);
    target.mLocationLabelTv = Utils.findRequiredViewAsType(source, R.id.gift_card_location_label_tv, "field 'mLocationLabelTv'", TextView.class);
    target.mDateLabelTv = Utils.findRequiredViewAsType(source, R.id.gift_card_date_label_tv, "field 'mDateLabelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_card_save_iv, "field 'mSaveIv' and method 'onSaveCard'");
    target.mSaveIv = Utils.castView(view, R.id.gift_card_save_iv, "field 'mSaveIv'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveCard();
      }
    });
    target.mBlurBackgroundIv = Utils.findRequiredViewAsType(source, R.id.gift_notice_blur_bg_iv, "field 'mBlurBackgroundIv'", ImageView.class);
    // The mask is stored as a plain View, so it needs no cast.
    target.mMaskView = Utils.findRequiredView(source, R.id.gift_notice_mask_bg_view, "field 'mMaskView'");
    target.mCardTitleTv = Utils.findRequiredViewAsType(source, R.id.gift_card_title_tv, "field 'mCardTitleTv'", TextView.class);
    // No castView here: the found View goes into the target field as it is.
    view = Utils.findRequiredView(source, R.id.gift_card_share_iv, "field 'gift_card_share_iv' and method 'onShareCard'");
    target.gift_card_share_iv = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareCard();
      }
    });
  }

  @Override
  public void unbind() {
    JMNoticeCardActivity target = this.target;
    // A second unbind throws instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so this binding never reaches the activity again.
    this.target = null;

    target.mCardBackgroundRl = null;
    target.mSenderIv = null;
    target.mReceiverIv = null;
    target.mNoticeContentTv = null;
    target.mRoomNameTv = null;
    target.mDateTv = null;
    target.mLocationLabelTv = null;
    target.mDateLabelTv = null;
    target.mSaveIv = null;
    target.mBlurBackgroundIv = null;
    target.mMaskView = null;
    target.mCardTitleTv = null;
    target.gift_card_share_iv = null;

    // Each anonymous listener holds a reference to the activity. Removing the listeners stops the
    // views from holding on to it after unbind.
    cardBackgroundView.setOnClickListener(null);
    cardBackgroundView = null;
    senderView.setOnClickListener(null);
    senderView = null;
    receiverView.setOnClickListener(null);
    receiverView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
