/*
 * Butter Knife binding for JMRedEnvelopeResultFragment that fills its sender, greeting, money,
 * receive-list and tip views from the source view. It routes debounced clicks on the cancel button
 * to onCancelBubble. Only the cancel button gets a listener, so it is the only view this class
 * keeps. unbind nulls all eleven bound fields, detaches that listener and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tellalor.sing.app.widgets.button.GradientButton;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class JMRedEnvelopeResultFragment_ViewBinding implements Unbinder {
  public JMRedEnvelopeResultFragment target;

  public View viewCancelBtn;

  @UiThread
  public JMRedEnvelopeResultFragment_ViewBinding(JMRedEnvelopeResultFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup is untyped first so the same view can be cast to GradientButton for mCancelBtn
    // and also receive the click listener; the cast throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.bubble_cancel_btn, "field 'mCancelBtn' and method 'onCancelBubble'");
    target.mCancelBtn = Utils.castView(view, R.id.bubble_cancel_btn, "field 'mCancelBtn'", GradientButton.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelBubble();
      }
    });
    // Every remaining lookup is required: a missing id or a view of the wrong type throws during
    // construction, leaving the fields assigned before it already set.
    target.mUserHeaderIv = Utils.findRequiredViewAsType(source, R.id.bubble_send_user_iv, "field 'mUserHeaderIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.bubble_send_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mGreetingTv = Utils.findRequiredViewAsType(source, R.id.bubble_greeting_tv, "field 'mGreetingTv'", TextView.class);
    target.mReceiveMoneyTv = Utils.findRequiredViewAsType(source, R.id.bubble_receive_money_tv, "field 'mReceiveMoneyTv'", TextView.class);
    target.mRemainMoneyTv = Utils.findRequiredViewAsType(source, R.id.bubble_remain_money_tv, "field 'mRemainMoneyTv'", TextView.class);
    target.mReceiveDetailsTv = Utils.findRequiredViewAsType(source, R.id.bubble_receive_details_tv, "field 'mReceiveDetailsTv'", TextView.class);
    target.mReceiveRv = Utils.findRequiredViewAsType(source, R.id.bubble_receive_rv, "field 'mReceiveRv'", RecyclerView.class);
    target.mLateTipTv = Utils.findRequiredViewAsType(source, R.id.bubble_late_tip_tv, "field 'mLateTipTv'", TextView.class);
    target.mReceiveMoneyLl = Utils.findRequiredViewAsType(source, R.id.bubble_receive_money_ll, "field 'mReceiveMoneyLl'", LinearLayout.class);
    target.mIntoAccountTipTv = Utils.findRequiredViewAsType(source, R.id.bubble_into_account_tip_tv, "field 'mIntoAccountTipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    JMRedEnvelopeResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the IllegalStateException above rather
    // than a null dereference on viewCancelBtn.
    this.target = null;

    target.mCancelBtn = null;
    target.mUserHeaderIv = null;
    target.mUserNameTv = null;
    target.mGreetingTv = null;
    target.mReceiveMoneyTv = null;
    target.mRemainMoneyTv = null;
    target.mReceiveDetailsTv = null;
    target.mReceiveRv = null;
    target.mLateTipTv = null;
    target.mReceiveMoneyLl = null;
    target.mIntoAccountTipTv = null;

    // The listener's anonymous class captured the fragment, so removing it means the button no
    // longer references the fragment.
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
