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

import binding.DebouncingClickListener;
import binding.ViewFinder;

/**
 * Binds the result view of a fortune bag. Only the cancel button and the close icon take clicks;
 * all other views are fields only.
 */
public final class RoomFortuneBagResultFragment_ViewBinding implements Unbinder {
    public RoomFortuneBagResultFragment target;
    public View cancelButtonView;
    public View closeIconView;

    /**
     * Must run on the UI thread, and every id must exist under source.
     */
    @UiThread
    public RoomFortuneBagResultFragment_ViewBinding(
            final RoomFortuneBagResultFragment target, View source) {
        this.target = target;

        View view;
        // The view is cast into mCancelBtn and also given the listener, so this id must resolve to
        // a GradientButton.
        view = ViewFinder.findRequiredView(source, R.id.bubble_cancel_btn, "field 'mCancelBtn' and method 'onCancelBubble'");
        target.mCancelBtn = ViewFinder.castView(view, R.id.bubble_cancel_btn, "field 'mCancelBtn'", GradientButton.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onCancelBubble();
            }
        });
        // bubble_send_user_iv and senderAvatarIV are two separate views, held in mUserHeaderIv and
        // mUserAvatarIV.
        target.mUserHeaderIv = ViewFinder.findRequiredViewAsType(source, R.id.bubble_send_user_iv, "field 'mUserHeaderIv'", ImageView.class);
        target.mUserAvatarIV = ViewFinder.findRequiredViewAsType(source, R.id.senderAvatarIV, "field 'mUserAvatarIV'", JMCircleImageView.class);
        target.mUserNameTv = ViewFinder.findRequiredViewAsType(source, R.id.bubble_send_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mSendersFortuneBagTV = ViewFinder.findRequiredViewAsType(source, R.id.sendersFortuneBagTV, "field 'mSendersFortuneBagTV'", TextView.class);
        target.mGreetingTv = ViewFinder.findRequiredViewAsType(source, R.id.bubble_greeting_tv, "field 'mGreetingTv'", TextView.class);
        target.mReceiveMoneyTv = ViewFinder.findRequiredViewAsType(source, R.id.bubble_receive_money_tv, "field 'mReceiveMoneyTv'", TextView.class);
        target.mRemainMoneyTv = ViewFinder.findRequiredViewAsType(source, R.id.bubble_remain_money_tv, "field 'mRemainMoneyTv'", TextView.class);
        target.mReceiveDetailsTv = ViewFinder.findRequiredViewAsType(source, R.id.bubble_receive_details_tv, "field 'mReceiveDetailsTv'", TextView.class);
        target.mReceiveRv = ViewFinder.findRequiredViewAsType(source, R.id.bubble_receive_rv, "field 'mReceiveRv'", RecyclerView.class);
        target.mLateTipTv = ViewFinder.findRequiredViewAsType(source, R.id.bubble_late_tip_tv, "field 'mLateTipTv'", TextView.class);
        target.mNoEnvelopeTV = ViewFinder.findRequiredViewAsType(source, R.id.no_envelope, "field 'mNoEnvelopeTV'", TextView.class);
        target.mGoldContainer = ViewFinder.findRequiredViewAsType(source, R.id.goldContainer, "field 'mGoldContainer'", LinearLayout.class);
        target.mSenderContainer = ViewFinder.findRequiredViewAsType(source, R.id.senderContainer, "field 'mSenderContainer'", LinearLayout.class);
        target.mReceiveMoneyLl = ViewFinder.findRequiredViewAsType(source, R.id.bubble_receive_money_ll, "field 'mReceiveMoneyLl'", LinearLayout.class);
        target.mIntoAccountTipTv = ViewFinder.findRequiredViewAsType(source, R.id.bubble_into_account_tip_tv, "field 'mIntoAccountTipTv'", TextView.class);
        target.mTotalGoldTV = ViewFinder.findRequiredViewAsType(source, R.id.totalGoldTV, "field 'mTotalGoldTV'", TextView.class);
        // This view is bound for its click only. The fragment has no field for it, unlike
        // RoomFortuneBagDialogFragment, which stores the same id.
        view = ViewFinder.findRequiredView(source, R.id.bubble_close_iv, "method 'onCloseDialog'");
        closeIconView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onCloseDialog();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() throws, because this.target is nulled before the fields are cleared
        // through the local copy.
        RoomFortuneBagResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the two listeners drops their captured references to the fragment. The views
        // themselves stay in the layout.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;
    }
}
