/*
 * Binds the fortune-bag result layout to RoomFortuneBagResultFragment. Seventeen views become
 * fragment fields, and two clickable views are routed to onCancelBubble and onCloseDialog. Most
 * bindings are display-only lookups of text views, containers and the receive RecyclerView, with
 * no listener attached. The cancel button is both a field and a click source, while the close icon
 * is click-only and is kept only here. unbind nulls every field and listener and throws if called
 * again.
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
import com.tellalor.sing.app.widgets.view.JMCircleImageView;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RoomFortuneBagResultFragment_ViewBinding implements Unbinder {
    public RoomFortuneBagResultFragment target;
    public View cancelButtonView;
    public View closeIconView;

    /**
     * A missing id or a view of the wrong class throws IllegalStateException; fields assigned on
     * the fragment before the failure stay set.
     */
    @UiThread
    public RoomFortuneBagResultFragment_ViewBinding(
            final RoomFortuneBagResultFragment target, View source) {
        this.target = target;

        View view;
        // castView checks that the cancel view is a GradientButton before it lands in mCancelBtn;
        // the same view then gets the onCancelBubble listener.
        view = Utils.findRequiredView(source, R.id.bubble_cancel_btn, "field 'mCancelBtn' and method 'onCancelBubble'");
        target.mCancelBtn = Utils.castView(view, R.id.bubble_cancel_btn, "field 'mCancelBtn'", GradientButton.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelBubble();
            }
        });
        // bubble_send_user_iv and senderAvatarIV are both looked up, but unlike in the receive
        // fragment, neither is clickable here.
        target.mUserHeaderIv = Utils.findRequiredViewAsType(source, R.id.bubble_send_user_iv, "field 'mUserHeaderIv'", ImageView.class);
        target.mUserAvatarIV = Utils.findRequiredViewAsType(source, R.id.senderAvatarIV, "field 'mUserAvatarIV'", JMCircleImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.bubble_send_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mSendersFortuneBagTV = Utils.findRequiredViewAsType(source, R.id.sendersFortuneBagTV, "field 'mSendersFortuneBagTV'", TextView.class);
        target.mGreetingTv = Utils.findRequiredViewAsType(source, R.id.bubble_greeting_tv, "field 'mGreetingTv'", TextView.class);
        target.mReceiveMoneyTv = Utils.findRequiredViewAsType(source, R.id.bubble_receive_money_tv, "field 'mReceiveMoneyTv'", TextView.class);
        target.mRemainMoneyTv = Utils.findRequiredViewAsType(source, R.id.bubble_remain_money_tv, "field 'mRemainMoneyTv'", TextView.class);
        target.mReceiveDetailsTv = Utils.findRequiredViewAsType(source, R.id.bubble_receive_details_tv, "field 'mReceiveDetailsTv'", TextView.class);
        // The receive list is bound as a field only; no adapter or layout manager is set here.
        target.mReceiveRv = Utils.findRequiredViewAsType(source, R.id.bubble_receive_rv, "field 'mReceiveRv'", RecyclerView.class);
        target.mLateTipTv = Utils.findRequiredViewAsType(source, R.id.bubble_late_tip_tv, "field 'mLateTipTv'", TextView.class);
        target.mNoEnvelopeTV = Utils.findRequiredViewAsType(source, R.id.no_envelope, "field 'mNoEnvelopeTV'", TextView.class);
        target.mGoldContainer = Utils.findRequiredViewAsType(source, R.id.goldContainer, "field 'mGoldContainer'", LinearLayout.class);
        target.mSenderContainer = Utils.findRequiredViewAsType(source, R.id.senderContainer, "field 'mSenderContainer'", LinearLayout.class);
        target.mReceiveMoneyLl = Utils.findRequiredViewAsType(source, R.id.bubble_receive_money_ll, "field 'mReceiveMoneyLl'", LinearLayout.class);
        target.mIntoAccountTipTv = Utils.findRequiredViewAsType(source, R.id.bubble_into_account_tip_tv, "field 'mIntoAccountTipTv'", TextView.class);
        target.mTotalGoldTV = Utils.findRequiredViewAsType(source, R.id.totalGoldTV, "field 'mTotalGoldTV'", TextView.class);
        // Click-only binding: the close icon gets no fragment field, so closeIconView is the only
        // handle for removing its listener.
        view = Utils.findRequiredView(source, R.id.bubble_close_iv, "method 'onCloseDialog'");
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseDialog();
            }
        });
    }

    @Override
    public void unbind() {
        RoomFortuneBagResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen fields set in the constructor are cleared, so the fragment keeps no
        // reference to the old view tree.
        target.mCancelBtn = null;
        target.mUserHeaderIv = null;
        target.mUserAvatarIV = null;
        target.mUserNameTv = null;
        target.mSendersFortuneBagTV = null;
        target.mGreetingTv = null;
        target.mReceiveMoneyTv = null;
        target.mRemainMoneyTv = null;
        target.mReceiveDetailsTv = null;
        target.mReceiveRv = null;
        target.mLateTipTv = null;
        target.mNoEnvelopeTV = null;
        target.mGoldContainer = null;
        target.mSenderContainer = null;
        target.mReceiveMoneyLl = null;
        target.mIntoAccountTipTv = null;
        target.mTotalGoldTV = null;

        // Removing both listeners drops the references from these views to the fragment that the
        // anonymous listeners captured.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;
    }
}
