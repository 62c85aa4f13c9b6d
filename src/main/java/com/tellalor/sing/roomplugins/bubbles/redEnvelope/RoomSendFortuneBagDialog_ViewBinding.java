/*
 * Binds the fortune-bag send dialog layout to RoomSendFortuneBagDialog. Nine views become dialog
 * fields, and eight clickable views feed four handlers. onSendBubble has one entry point,
 * onEffectiveTimeClick has two (the time text and the menu icon), onOpenRecordDetailsDialog has
 * two (bubble_record_btn and recordView), and onCloseDialog has three (closeDialogBtn,
 * closeContainer and closeView). Six of the clickable views are click-only and reachable only
 * through this class, so each is saved for unbind.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RoomSendFortuneBagDialog_ViewBinding implements Unbinder {
  public RoomSendFortuneBagDialog target;

  public View sendBubbleView;
  public View effectiveTimeView;
  public View recordButtonView;
  public View recordView;
  public View closeButtonView;
  public View closeContainerView;
  public View closeView;
  public View effectiveTimeMenuView;

  /**
   * source must contain every id below; the first missing id throws IllegalStateException, and the
   * dialog fields already assigned stay set.
   */
  @UiThread
  public RoomSendFortuneBagDialog_ViewBinding(final RoomSendFortuneBagDialog target, View source) {
    this.target = target;

    View view;
    target.mNeedApplyTv = Utils.findRequiredViewAsType(source, R.id.bubble_pay_gold, "field 'mNeedApplyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bubble_send_bubble_tv, "field 'mBubbleSendTv' and method 'onSendBubble'");
    target.mBubbleSendTv = Utils.castView(view, R.id.bubble_send_bubble_tv, "field 'mBubbleSendTv'", TextView.class);
    sendBubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendBubble();
      }
    });
    target.mBubbleNumberEt = Utils.findRequiredViewAsType(source, R.id.bubble_number_et, "field 'mBubbleNumberEt'", EditText.class);
    target.mBubbleAmountEt = Utils.findRequiredViewAsType(source, R.id.bubble_single_amount_et, "field 'mBubbleAmountEt'", EditText.class);
    // In this layout mBubbleGreetEt is bound to code_word_et, so whatever the dialog reads from
    // that field comes from the code-word input.
    target.mBubbleGreetEt = Utils.findRequiredViewAsType(source, R.id.code_word_et, "field 'mBubbleGreetEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bubble_effective_time_tv, "field 'mEffectiveTimeTv' and method 'onEffectiveTimeClick'");
    target.mEffectiveTimeTv = Utils.castView(view, R.id.bubble_effective_time_tv, "field 'mEffectiveTimeTv'", TextView.class);
    effectiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEffectiveTimeClick();
      }
    });
    // The three label views are display-only fields with no listeners.
    target.mFortuneBagNumLabelTV = Utils.findRequiredViewAsType(source, R.id.fortuneBagNumLabel, "field 'mFortuneBagNumLabelTV'", TextView.class);
    target.mSingleFortuneBagAmountLabelTV = Utils.findRequiredViewAsType(source, R.id.singleFortuneBagAmountLabel, "field 'mSingleFortuneBagAmountLabelTV'", TextView.class);
    target.mCodeLabelTV = Utils.findRequiredViewAsType(source, R.id.codeLabelTV, "field 'mCodeLabelTV'", TextView.class);

    // bubble_record_btn and recordView both open the record details, so either tap reaches the
    // same handler.
    view = Utils.findRequiredView(source, R.id.bubble_record_btn, "method 'onOpenRecordDetailsDialog'");
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenRecordDetailsDialog();
      }
    });

    view = Utils.findRequiredView(source, R.id.recordView, "method 'onOpenRecordDetailsDialog'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenRecordDetailsDialog();
      }
    });

    // Three separate views close the dialog. Because the debouncing flag is shared by all
    // listeners, taps on two of them before it is re-enabled produce only one onCloseDialog call.
    view = Utils.findRequiredView(source, R.id.closeDialogBtn, "method 'onCloseDialog'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseDialog();
      }
    });

    view = Utils.findRequiredView(source, R.id.closeContainer, "method 'onCloseDialog'");
    closeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseDialog();
      }
    });

    view = Utils.findRequiredView(source, R.id.closeView, "method 'onCloseDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseDialog();
      }
    });

    // Unlike in the send fragment above, the menu icon here calls onEffectiveTimeClick, the same
    // handler as the time text, rather than a separate menu toggle.
    view = Utils.findRequiredView(source, R.id.bubble_effective_time_menu_iv, "method 'onEffectiveTimeClick'");
    effectiveTimeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEffectiveTimeClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoomSendFortuneBagDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the nine dialog fields; none of the six click-only views were ever stored on the
    // dialog.
    target.mNeedApplyTv = null;
    target.mBubbleSendTv = null;
    target.mBubbleNumberEt = null;
    target.mBubbleAmountEt = null;
    target.mBubbleGreetEt = null;
    target.mEffectiveTimeTv = null;
    target.mFortuneBagNumLabelTV = null;
    target.mSingleFortuneBagAmountLabelTV = null;
    target.mCodeLabelTV = null;

    // Each of the eight listeners captured target, so all of them are detached before the saved
    // views are dropped.
    sendBubbleView.setOnClickListener(null);
    sendBubbleView = null;
    effectiveTimeView.setOnClickListener(null);
    effectiveTimeView = null;
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    closeContainerView.setOnClickListener(null);
    closeContainerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    effectiveTimeMenuView.setOnClickListener(null);
    effectiveTimeMenuView = null;
  }
}
