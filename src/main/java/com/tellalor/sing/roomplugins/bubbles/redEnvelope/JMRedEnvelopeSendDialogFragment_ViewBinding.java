/*
 * Binds the views of the red-envelope send layout into fields of JMRedEnvelopeSendDialogFragment
 * and routes six clickable views to its handler methods. The constructor looks up each id under
 * the given root view and stores the typed view on the fragment. For the clickable views it also
 * keeps the raw view in a field of this class, so that unbind can later detach the listener. The
 * constructor must run first and unbind once after it; a second unbind throws, and afterwards
 * every bound fragment field reads null.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import android.view.View;
import android.widget.EditText;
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

public final class JMRedEnvelopeSendDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views; unbind sets it to null, which is also how a repeated
     * unbind is detected.
     */
    public JMRedEnvelopeSendDialogFragment target;
    public View effectiveTimeMenuView;
    public View effectiveTimeView;
    public View recordButtonView;
    public View sendBubbleView;
    public View closeIconView;
    public View levelLimitView;
    /**
     * source must be the inflated layout root. A missing id makes findRequiredView throw
     * IllegalStateException, with the description string in its message, and a view of the wrong
     * class makes castView throw. Fragment fields assigned before such a failure stay set.
     */
    @UiThread
    public JMRedEnvelopeSendDialogFragment_ViewBinding(final JMRedEnvelopeSendDialogFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the same view object is
        // stored on the fragment and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.bubble_effective_time_menu_iv, "field 'mEffectiveTimeMenuIv' and method 'onOpenOrCloseEffectiveTimeMenu'");
        target.mEffectiveTimeMenuIv = Utils.castView(view, R.id.bubble_effective_time_menu_iv, "field 'mEffectiveTimeMenuIv'", ImageView.class);
        effectiveTimeMenuView = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind clears the listener. The debouncing base class drops taps that arrive before it
        // re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenOrCloseEffectiveTimeMenu();
            }
        });
        // The effective-time list is bound as a field only, with no click handler.
        target.mEffectiveTimeRv = Utils.findRequiredViewAsType(source, R.id.bubble_effective_time_rv, "field 'mEffectiveTimeRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bubble_effective_time_tv, "field 'mEffectiveTimeTv' and method 'onEffectiveTimeClick'");
        target.mEffectiveTimeTv = Utils.castView(view, R.id.bubble_effective_time_tv, "field 'mEffectiveTimeTv'", TextView.class);
        effectiveTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEffectiveTimeClick();
            }
        });
        // bubble_level_limit_tv and bubble_level_limit_ll are separate ids from bubble_limit_tv
        // and bubble_limit_ll further down; each lands in its own fragment field.
        target.mLevelLimitTv = Utils.findRequiredViewAsType(source, R.id.bubble_level_limit_tv, "field 'mLevelLimitTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bubble_record_btn, "field 'mBubbleRecordBtn' and method 'onOpenRecordDetailsDialog'");
        target.mBubbleRecordBtn = Utils.castView(view, R.id.bubble_record_btn, "field 'mBubbleRecordBtn'", GradientButton.class);
        recordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenRecordDetailsDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.bubble_send_bubble_tv, "field 'mBubbleSendTv' and method 'onSendBubble'");
        target.mBubbleSendTv = Utils.castView(view, R.id.bubble_send_bubble_tv, "field 'mBubbleSendTv'", TextView.class);
        sendBubbleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendBubble();
            }
        });
        // The five input fields and the two limit or cost views below are plain lookups with no
        // listener attached.
        target.mBubbleNumberEt = Utils.findRequiredViewAsType(source, R.id.bubble_number_et, "field 'mBubbleNumberEt'", EditText.class);
        target.mBubbleAmountEt = Utils.findRequiredViewAsType(source, R.id.bubble_single_amount_et, "field 'mBubbleAmountEt'", EditText.class);
        target.mBubbleGreetEt = Utils.findRequiredViewAsType(source, R.id.bubble_greeting_et, "field 'mBubbleGreetEt'", EditText.class);
        target.mBubbleWealthEt = Utils.findRequiredViewAsType(source, R.id.bubble_wealth_et, "field 'mBubbleWealthEt'", EditText.class);
        target.mBubbleCharmEt = Utils.findRequiredViewAsType(source, R.id.bubble_charm_et, "field 'mBubbleCharmEt'", EditText.class);
        target.mNeedApplyTv = Utils.findRequiredViewAsType(source, R.id.bubble_pay_gold, "field 'mNeedApplyTv'", TextView.class);
        target.mBubbleLevelLimitTv = Utils.findRequiredViewAsType(source, R.id.bubble_limit_tv, "field 'mBubbleLevelLimitTv'", TextView.class);
        target.mBubbleLevelLimitLl = Utils.findRequiredViewAsType(source, R.id.bubble_limit_ll, "field 'mBubbleLevelLimitLl'", LinearLayout.class);
        // The close icon and level-limit row are stored as plain View, so no cast can fail for
        // them.
        view = Utils.findRequiredView(source, R.id.bubble_send_close_iv, "field 'bubble_send_close_iv' and method 'onCloseDialog'");
        target.bubble_send_close_iv = view;
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.bubble_level_limit_ll, "field 'bubble_level_limit_ll' and method 'onLevelLimitClick'");
        target.bubble_level_limit_ll = view;
        levelLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLevelLimitClick();
            }
        });
    }

    @Override
    public void unbind() {
        JMRedEnvelopeSendDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields leaves the fragment with no references into the old view tree.
        target.mEffectiveTimeMenuIv = null;
        target.mEffectiveTimeRv = null;
        target.mEffectiveTimeTv = null;
        target.mLevelLimitTv = null;
        target.mBubbleRecordBtn = null;
        target.mBubbleSendTv = null;
        target.mBubbleNumberEt = null;
        target.mBubbleAmountEt = null;
        target.mBubbleGreetEt = null;
        target.mBubbleWealthEt = null;
        target.mBubbleCharmEt = null;
        target.mNeedApplyTv = null;
        target.mBubbleLevelLimitTv = null;
        target.mBubbleLevelLimitLl = null;
        target.bubble_send_close_iv = null;
        target.bubble_level_limit_ll = null;

        // Detaching each listener breaks the view-to-fragment link that the anonymous listeners
        // created. Nulling each saved view leaves this object holding nothing from the layout.
        effectiveTimeMenuView.setOnClickListener(null);
        effectiveTimeMenuView = null;
        effectiveTimeView.setOnClickListener(null);
        effectiveTimeView = null;
        recordButtonView.setOnClickListener(null);
        recordButtonView = null;
        sendBubbleView.setOnClickListener(null);
        sendBubbleView = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;
        levelLimitView.setOnClickListener(null);
        levelLimitView = null;
    }
}
